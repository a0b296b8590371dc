package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResult;

/**
 * Subclass keeps the response type readable by Gson. The task argument is unused.
 */
public class ResultTypeForFacKind extends TypeToken<ResponseResult> {
    public ResultTypeForFacKind() {
    }
}
