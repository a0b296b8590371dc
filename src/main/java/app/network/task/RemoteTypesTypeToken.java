package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultRemoteTypes;

public class RemoteTypesTypeToken extends d.e.c.v.a_2<ResponseResultRemoteTypes> {

    public RemoteTypesTypeToken(RemoteTypeListTask task) {
    }
}
