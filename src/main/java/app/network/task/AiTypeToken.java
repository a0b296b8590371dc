/*
 * Captures the generic type ResponseResultAi so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultAi;

public class AiTypeToken extends TypeToken<ResponseResultAi> {
}
