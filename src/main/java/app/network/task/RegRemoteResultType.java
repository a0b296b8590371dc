/*
 * Captures ResponseResultStringValue as a Gson type through a TypeToken subclass; the task
 * argument is ignored.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultStringValue;

/**
 * Gson target type for a ResponseResultStringValue reply, built by RegRemoteTask.
 */
public class RegRemoteResultType extends TypeToken<ResponseResultStringValue> {
    public RegRemoteResultType(RegRemoteTask parent){
    }
}
