/*
 * Reply holding the list of Area rows and the result code; getResponse returns the stored list
 * itself, and it is null when the key is missing.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

//{"response":[{"area":"강원도","area_code":"0000","city":"한라산","city_code":"47130","dong":"한라산","dong_code":"memo"}],"result_code":"0000"}
public class ResponseResultArea {

    public ArrayList<Area> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<Area> response;

    private String result_code;

}
