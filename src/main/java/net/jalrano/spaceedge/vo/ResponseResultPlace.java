/*
 * Reply wrapping one Place together with its result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultPlace {

    public Place getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private Place response;

    private String result_code;

}
