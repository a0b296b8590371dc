package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Typed on ResponseResultAi. AiTask passes its b to Gson.fromJson, and the task argument is not
 * kept.
 */
public class AiFetchResultType extends a_2<ResponseResultAi> {
    public AiFetchResultType(AiTask task) {}
}
