/*
 * Reply wrapping the list of Remote entries and the result code; the sample sends sid as a number,
 * while Remote holds it as a string.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

//{"result_code":"0000","response":[{"fac_kind":"c104","name":"redred","sid":1555,"control_type":"c1000","brand_id":"webTV","m_sid":1548,"onoff_flag":"0","fac_type":"c","remote_id":"25","set_year":"0000"}]}
public class ResponseResultRemote {

    public ArrayList<Remote> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<Remote> response;

    private String result_code;
}
