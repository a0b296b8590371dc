/*
 * Captures the generic type ResponseResultRemote so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultRemote;

public class RemoteDelListTypeToken extends TypeToken<ResponseResultRemote> {
}
