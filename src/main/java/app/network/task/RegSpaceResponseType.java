/*
 * Gson type token for ResponseResult; the RegSpaceTask constructor argument is not kept.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;
import net.jalrano.spaceedge.vo.ResponseResult;

public class RegSpaceResponseType extends TypeToken<ResponseResult> {
    public RegSpaceResponseType(RegSpaceTask regSpaceTask){
    }

}
