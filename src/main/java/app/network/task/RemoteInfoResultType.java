/*
 * Gson type token for the remote-info response, built by SetRemoteControlTask when it parses
 * replies.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultRemoteInfo;

public class RemoteInfoResultType extends TypeToken<ResponseResultRemoteInfo>{
    public RemoteInfoResultType(SetRemoteControlTask task) {
    }
}
