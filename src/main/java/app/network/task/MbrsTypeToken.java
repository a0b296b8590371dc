package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class MbrsTypeToken extends d.e.c.v.a_2<ResponseResultMbrs> {
    public MbrsTypeToken(SnsLoginTask task) {
    }
}
