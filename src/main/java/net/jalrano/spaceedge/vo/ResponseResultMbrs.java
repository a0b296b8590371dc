/*
 * Reply wrapping one Mbrs profile together with its result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultMbrs {

    public Mbrs getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private Mbrs response;

    private String result_code;


}
