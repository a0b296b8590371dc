/*
 * One remote from the ResponseResultRemote list. It holds name, on/off flag, control, appliance
 * type and kind, brand id, set year, IR type, registration flag, type, remote id, seven button
 * values and several ids. Every value is a String except type, an Integer that stays null rather
 * than 0 when its key is missing. Unboxing getType() into an int without a null check throws
 * NullPointerException.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

//{"result_code":"0000","response":[{"fac_kind":"c104","name":"redred","sid":1555,"control_type":"c1000","brand_id":"webTV","m_sid":1548,"onoff_flag":"0","fac_type":"c","remote_id":"25","set_year":"0000"}]}
public class Remote implements Serializable {

    /**
     * One element of ResponseResultRemote's list. It is Serializable with only String and Integer fields, so
     * it serializes as is.
     */
    private String name;
    private String onoff_flag;
    private String control_type;
    private String fac_type;
    private String fac_kind;
    private String sid;
    private String s_num;
    private String fac_cnt;
    private String set_year;
    private String brand_id;
    private String ir_type;
    private String btn_1;
    private String btn_2;
    private String btn_3;
    private String did;
    private String btn_4;
    private String btn_5;
    private String btn_6;
    private String btn_7;
    private String reg_flag;
    private Integer type;
    private String remote_id;

    public String getName() {
        return name;
    }

    public String getOnoffFlag() {
        return onoff_flag;
    }

    public String getFacType() {
        return fac_type;
    }

    public String getSetYear() {
        return set_year;
    }

    public String getSid() {
        return sid;
    }

    public String getIrType() {
        return ir_type;
    }

    public String getFacCnt() {
        return fac_cnt;
    }

    public String getBrandId() {
        return brand_id;
    }

    public String getRegFlag() {
        return reg_flag;
    }

    public Integer getType() {
        return type;
    }

    /**
     * remote_id is kept as text, "25" in the sample, so parse it before using it as a number.
     */
    public String getRemoteId() {
        return remote_id;
    }


}
