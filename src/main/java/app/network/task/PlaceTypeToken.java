/*
 * Captures the generic type ResponseResultPlace so Gson can parse JSON into it.
 */
package app.network.task;

import com.google.gson.reflect.TypeToken;

import net.jalrano.spaceedge.vo.ResponseResultPlace;

public class PlaceTypeToken extends TypeToken<ResponseResultPlace> {
}
