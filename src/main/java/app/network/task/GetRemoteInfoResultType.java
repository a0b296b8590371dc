/*
 * Captures ResponseResultRemoteInfo as a Gson type through a TypeToken subclass; the constructor
 * ignores the task passed to it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultRemoteInfo;

/**
 * Gson target type for a ResponseResultRemoteInfo reply, built by GetRemoteInfoTask.
 */
public class GetRemoteInfoResultType extends TypeToken<ResponseResultRemoteInfo> {
    public GetRemoteInfoResultType(GetRemoteInfoTask parent){
    }
}
