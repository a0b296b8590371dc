package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultRemoteInfo;

/**
 * Gson target type for a ResponseResultRemoteInfo reply, built by GetRemoteInfoTask.
 */
public class RemoteInfoResultType2 extends TypeToken<ResponseResultRemoteInfo> {
    public RemoteInfoResultType2(GetRemoteInfoTask parent){
    }
}
