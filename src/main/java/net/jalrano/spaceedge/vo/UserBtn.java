/*
 * One user-defined button of a RemoteInfo: its sid, an IR code and a description, all kept as
 * strings. Because the IR code is never parsed, a value such as "01" keeps its leading zero and
 * still differs from "1".
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

//                  "btn_list_user":[
//        {"sid":"444","ir_code":"01","description":"AA"},
//        {"sid":"445","ir_code":"02","description":"BB"},
//        {"sid":"446","ir_code":"03","description":"CC"},
//        {"sid":"447","ir_code":"04","description":"DD"},
//        {"sid":"448","ir_code":"05","description":"EE"},
//        {"sid":"449","ir_code":"06","description":"FF"}],
public class UserBtn implements Serializable {

    private String sid;
    private String ir_code;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getIrCode() {
        return ir_code;
    }

    public String getSid() {
        return sid;
    }

}
