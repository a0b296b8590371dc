/*
 * Reply wrapping a list of DeviceName entries and the result code; each is null when its key is
 * absent.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

public class ResponseResultDeviceName {

    private ArrayList<DeviceName> response;

    private String result_code;

    public ArrayList<DeviceName> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }
}
