/*
 * Reply wrapping a list of Device entries with the result code; the getter returns the stored list
 * itself.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

public class ResponseResultDeviceList {

    public ArrayList<Device> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<Device> response;

    private String result_code;

}
