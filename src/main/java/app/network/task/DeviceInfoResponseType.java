/*
 * Gson type token for ResponseResultDevice; the GetDeviceInfoTask constructor argument is not
 * kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultDevice;

public class DeviceInfoResponseType extends TypeToken<ResponseResultDevice> {
    public DeviceInfoResponseType(GetDeviceInfoTask getDeviceInfoTask){
    }

}
