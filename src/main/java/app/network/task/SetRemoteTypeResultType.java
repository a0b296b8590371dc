/*
 * Gson type token that captures ResponseResultSetRemoteType, so the generic response shape
 * survives erasure.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultSetRemoteType;

public class SetRemoteTypeResultType extends TypeToken<ResponseResultSetRemoteType>{
    public SetRemoteTypeResultType(SetRemoteTypeTask task) {
    }
}
