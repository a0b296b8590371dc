/*
 * Reply wrapping a single Device object together with its result code.
 */
package net.jalrano.spaceedge.vo;

public class ResponseResultDevice {

    public String getResultCode() {
        return result_code;
    }

    private String result_code;

    private Device response;

    public Device getResponse() {
        return response;
    }
}
