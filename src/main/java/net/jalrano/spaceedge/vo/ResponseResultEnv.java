/*
 * Reply wrapping one Env snapshot together with its result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultEnv {

    public String getResultCode() {
        return result_code;
    }

    private String result_code;

    private Env response;

    public Env getResponse() {
        return response;
    }

}
