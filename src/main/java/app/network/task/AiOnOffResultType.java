package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Typed on ResponseResultAi. AiOnOffTask passes its getType() to Gson.fromJson, and the task argument is
 * not kept.
 */
public class AiOnOffResultType extends TypeToken<ResponseResultAi> {
    public AiOnOffResultType(AiOnOffTask task) {}
}
