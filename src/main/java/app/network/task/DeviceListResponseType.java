/*
 * Gson type token for ResponseResultDeviceList; the GetDeviceListTask constructor argument is not
 * kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResultDeviceList;

public class DeviceListResponseType extends TypeToken<ResponseResultDeviceList> {
    public DeviceListResponseType(GetDeviceListTask getDeviceListTask){
    }

}
