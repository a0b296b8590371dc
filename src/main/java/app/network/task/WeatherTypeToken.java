/*
 * Gson type token: subclassing captures ResponseResultWeather for WeatherTask, and the task passed
 * in is ignored.
 */
package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultWeather;

public class WeatherTypeToken extends com.google.gson.reflect.TypeToken<ResponseResultWeather> {
    public WeatherTypeToken(WeatherTask task) {
    }
}
