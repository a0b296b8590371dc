package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Typed on ResponseResultAi. AiTask passes its getType() to Gson.fromJson, and the task argument is not
 * kept.
 */
public class AiFetchResultType extends TypeToken<ResponseResultAi> {
    public AiFetchResultType(AiTask task) {}
}
