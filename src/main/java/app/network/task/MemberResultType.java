package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

/**
 * Typed on ResponseResultMbrs, with the MemberTask argument not kept.
 */
public class MemberResultType extends a_2<ResponseResultMbrs> {
    public MemberResultType(MemberTask task) {}
}
