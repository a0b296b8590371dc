/*
 * Gson type token for ResponseResult, passed to fromJson by RegSpaceInfoTask.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResult;

public class ApiResultType extends TypeToken<ResponseResult> {
    public ApiResultType(RegSpaceInfoTask parent){
    }
}
