package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Typed on ResponseResultAi. AiModeTask passes its getType() to Gson.fromJson, and the task argument is
 * not kept.
 */
public class AiModeResultType extends TypeToken<ResponseResultAi> {
    public AiModeResultType(AiModeTask task) {}
}
