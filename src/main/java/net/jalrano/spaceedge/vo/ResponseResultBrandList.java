/*
 * Reply carrying a list of Brand entries with the result code; the list is returned as stored and
 * is null, not empty, when absent.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

//{"result_code":"0000","response":[{"fac_type":"d","brand_id":"webTV","confirm_date":"2018-12-05","sid":207,"brand_name":"redded","m_sid":61,"brand_flag":"1"}]}
public class ResponseResultBrandList {

    public ArrayList<Brand> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<Brand> response;

    private String result_code;
}
