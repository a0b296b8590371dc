/*
 * Gson type token: subclassing captures ResponseResultRemoteTypes for RemoteTypeListTask's
 * parsing, and the task argument is ignored.
 */
package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultRemoteTypes;

public class RemoteTypesTypeToken extends com.google.gson.reflect.TypeToken<ResponseResultRemoteTypes> {

    public RemoteTypesTypeToken(RemoteTypeListTask task) {
    }
}
