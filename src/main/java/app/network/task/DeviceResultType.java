package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultDevice;

/**
 * Typed on ResponseResultDevice, with the RemoveDeviceTask argument not kept.
 */
public class DeviceResultType extends TypeToken<ResponseResultDevice> {
    public DeviceResultType(RemoveDeviceTask task) {}
}
