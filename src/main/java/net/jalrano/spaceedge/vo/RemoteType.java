/*
 * Button layout for one remote type, used by ResponseResultRemoteType and
 * ResponseResultRemoteTypes. It holds a remote_type code, a remote id, an m_sid, and per-button
 * strings that are eight characters long in the sample. The sample carries btn_1 to btn_11, but
 * fields exist only for btn_1 to btn_7, so field-name mapping leaves btn_8 to btn_11 unstored.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

//  "remote_type": "002000",
//  "btn_6": "11000001",
//  "btn_9": "xxxxxxxx",
//  "btn_8": "xxxxxxxx",
//  "remote_id": "6",
//  "btn_7": "11000000",
//  "btn_10": "xxxxxxxx",
//  "btn_1": "11000000",
//  "btn_2": "11000000",
//  "btn_11": "xxxxxxxx",
//  "btn_3": "11001001",
//  "btn_4": "11000000",
//  "btn_5": "11001000",
//  "m_sid": "10" }]
public class RemoteType implements Serializable {

    private String remote_type;
    private String remote_id;
    private String m_sid;
    private String btn_1;
    private String btn_2;
    private String btn_3;
    private String btn_4;
    private String btn_5;
    private String btn_6;
    private String btn_7;

    public String getRemoteType() {
        return remote_type;
    }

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

}
