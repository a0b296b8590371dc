/*
 * Gson type token for ResponseResult; the ModifyRemoteTask constructor argument is not kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResult;

public class ModifyRemoteResponseType extends TypeToken<ResponseResult> {
    public ModifyRemoteResponseType(ModifyRemoteTask modifyRemoteTask){
    }

}
