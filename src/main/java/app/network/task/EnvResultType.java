package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultEnv;

/**
 * Subclass keeps the response type readable by Gson. The task argument is unused.
 */
public class EnvResultType extends TypeToken<ResponseResultEnv>{
    public EnvResultType(GetEnvTask task) {
    }
}
