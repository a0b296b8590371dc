package app.network.task;

import d.e.c.v.a_2;
import net.jalrano.spaceedge.vo.ResponseResultDevice;

/**
 * Typed on ResponseResultDevice, with the DeviceTask argument not kept.
 */
public class DeviceResultType extends a_2<ResponseResultDevice> {
    public DeviceResultType(DeviceTask task) {}
}
