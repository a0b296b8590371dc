/*
 * Reply whose response is one plain string, such as "0" in the sample, beside the result code.
 */
package net.jalrano.spaceedge.vo;

//{"result_code":"0000", "response":"0"}
public class ResponseResultStringValue {

    public String getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private String response;

    private String result_code;

}
