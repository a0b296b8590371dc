package app.network.task;

import net.jalrano.spaceedge.vo.ResponseResultWeather;

public class WeatherTypeToken extends d.e.c.v.a_2<ResponseResultWeather> {
    public WeatherTypeToken(WeatherTask task) {
    }
}
