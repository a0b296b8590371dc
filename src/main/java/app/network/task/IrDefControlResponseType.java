/*
 * Gson type token for ResponseResult; the SetIrDefControlTask constructor argument is not kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResult;

public class IrDefControlResponseType extends TypeToken<ResponseResult> {
    public IrDefControlResponseType(SetIrDefControlTask irDefControlTask){
    }

}
