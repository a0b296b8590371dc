/*
 * Reply wrapping one Weather object together with its result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultWeather {

    public Weather getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private Weather response;

    private String result_code;

}
