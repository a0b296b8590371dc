/*
 * Wraps one Ai reading, a single object rather than a list, with the reply's result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultAi {

    private String result_code;

    private Ai response;

    public String getResultCode() {
        return result_code;
    }

    public ResponseResultAi() {

    }

    public Ai getResponse() {
        return response;
    }
}
