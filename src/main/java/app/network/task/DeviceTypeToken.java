/*
 * Captures the generic type ResponseResultDevice so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultDevice;

public class DeviceTypeToken extends TypeToken<ResponseResultDevice> {
}
