/*
 * Reply holding a result code and an int response that defaults to 0.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultSetRemoteType {

    public String getResultCode() {
        return result_code;
    }

    private String result_code;

    private int response;

}
