/*
 * Captures the generic type ResponseResultMbrs so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class SignUpResultType extends TypeToken<ResponseResultMbrs> {
}
