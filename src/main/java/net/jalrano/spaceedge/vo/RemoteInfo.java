/*
 * Full settings of one remote carried by ResponseResultRemoteInfo. It holds a name, appliance type
 * and kind, control type, IR type, an on/off flag string, seven fixed button values btn_1 to
 * btn_7, and a list of user-defined buttons, each with its own sid, IR code and description. The
 * whole graph is Serializable because ArrayList and UserBtn both implement it, so a RemoteInfo
 * passes intact through Java serialization.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;
import java.util.ArrayList;

//{"result_code":"0000","response":{"name":"r2","control_type":"c1000","sid":""39","btn_1":"0","btn_2":"0",
// "fac_kind":"r202","btn_3":"0","fac_type":"r","btn_4":"0","ir_type":"ir_1.mfs","btn_5":"0","onoff_flag":"ffffffff",
// "btn_6":"0","btn_7":"0","btn_list_user":[{"sid":"444","ir_code":"01","description":"AA"},
//                                          {"sid":"445","ir_code":"02","description":"BB"},
//                                          {"sid":"446","ir_code":"03","description":"CC"},
//                                          {"sid":"447","ir_code":"04","description":"03DD"},
//                                          {"sid":"448","ir_code":"05","description":"EE"},
//                                          {"sid":"449","ir_code":"06","description":"FF"}],
//  "set_year":"0000"}}

public class RemoteInfo implements Serializable {


    /**
     * Button values come back as the raw strings of the reply, "0" in the sample, with no parsing.
     */
    public String getBtn1() {
        return btn_1;
    }

    public String getBtn2() {
        return btn_2;
    }

    public String getBtn3() {
        return btn_3;
    }

    public String getBtn4() {
        return btn_4;
    }

    public String getBtn5() {
        return btn_5;
    }

    public String getBtn6() {
        return btn_6;
    }

    public String getBtn7() {
        return btn_7;
    }

    public String getOnoffFlag() {
        return onoff_flag;
    }

    public String getSid() {
        return sid;
    }

    public String getIrType() {
        return ir_type;
    }

    public String getFacType() {
        return fac_type;
    }

    public String getControlType() {
        return control_type;
    }

    /**
     * Returns the stored list itself, so caller edits change this object; it is null, not empty,
     * when the reply has no btn_list_user key.
     */
    public ArrayList<UserBtn> getBtnListUser() {
        return btn_list_user;
    }

    private String fac_type;
    private String fac_kind;
    private String sid;
    private String control_type;
    private String fac_cnt;
    private String set_year;
    private String ir_type;
    private String onoff_flag;
    private String btn_1;
    private String btn_2;
    private String btn_3;
    private String btn_4;
    private String btn_5;
    private String btn_6;
    private String btn_7;
    /**
     * The user list is independent of btn_1 to btn_7; nothing here ties a user button to a fixed
     * slot.
     */
    private ArrayList<UserBtn> btn_list_user;
    private String name;

}
