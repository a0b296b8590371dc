/*
 * Captures the generic type ResponseResult so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResult;

public class ResultTypeToken extends TypeToken<ResponseResult> {
}
