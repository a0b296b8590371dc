package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

/**
 * Typed on ResponseResultMbrs. IdCheckTask passes its b to Gson.fromJson, and the task argument is
 * not kept.
 */
public class IdCheckResultType extends a_2<ResponseResultMbrs> {
    public IdCheckResultType(IdCheckTask task) {}
}
