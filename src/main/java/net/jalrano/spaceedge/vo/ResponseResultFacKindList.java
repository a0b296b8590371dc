/*
 * Reply wrapping the list of FacKind entries and the result code. Each sample entry also carries
 * kind_flag and sid, which FacKind keeps no field for.
 */
package net.jalrano.spaceedge.vo;

import java.util.ArrayList;

//{"result_code":"0000","response":[{"fac_kind":"c104","fac_type":"c",
// "kind_name":"wall","kind_flag":"1","sid":3},
//                                   {"fac_kind":"c201","fac_type":"c",
//                                   "kind_name":"tv","kind_flag":"1","sid":20}]}

public class ResponseResultFacKindList {

    public ArrayList<FacKind> getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private ArrayList<FacKind> response;

    private String result_code;
}
