/*
 * Bare reply wrapper that exposes only the result_code string, which is null when the key is
 * absent.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResult {

    private String result_code;

    public String getResultCode() {
        return result_code;
    }

    public ResponseResult() {

    }

}
