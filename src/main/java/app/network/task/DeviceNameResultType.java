/*
 * Gson type token that keeps ResponseResultDeviceName's generic type available at runtime for
 * parsing.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultDeviceName;

public class DeviceNameResultType extends TypeToken<ResponseResultDeviceName>{
    public DeviceNameResultType(GetDeviceNameTask task) {
    }
}
