/*
 * Gson type token for ResponseResultRemote, used by GetRemoteListTask to parse remote lists.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultRemote;

public class RemoteListResultType extends TypeToken<ResponseResultRemote> {
    public RemoteListResultType(GetRemoteListTask parent){
    }
}
