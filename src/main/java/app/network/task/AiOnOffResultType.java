package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Typed on ResponseResultAi. AiOnOffTask passes its b to Gson.fromJson, and the task argument is
 * not kept.
 */
public class AiOnOffResultType extends a_2<ResponseResultAi> {
    public AiOnOffResultType(AiOnOffTask task) {}
}
