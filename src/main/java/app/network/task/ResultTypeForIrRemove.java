/*
 * Captures ResponseResult as a Gson type for deserialising IR-removal replies.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResult;

/**
 * Subclass keeps the response type readable by Gson for IrRemoveTask.
 */
public class ResultTypeForIrRemove extends TypeToken<ResponseResult> {
    public ResultTypeForIrRemove() {
    }
}
