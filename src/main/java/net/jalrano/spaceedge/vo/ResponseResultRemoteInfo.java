/*
 * Reply wrapping one RemoteInfo, a single object rather than a list, with the result code. The
 * nested btn_list_user array maps to RemoteInfo's list of UserBtn, so each of the six sample
 * entries becomes one UserBtn with sid, IR code and description.
 */
package net.jalrano.spaceedge.vo;

//{"result_code":"0000","response":{"name":"r2","control_type":"c1000","sid":"39","btn_1":"0","btn_2":"0","fac_kind":"r202","btn_3":"0","fac_type":"r","btn_4":"0","ir_type":"ir_1.mfs","btn_5":"0","onoff_flag":"ffffffff","btn_6":"0","btn_7":"0","btn_list_user":[{"sid":"444","ir_code":"01","description":"AA"},{"sid":"445","ir_code":"02","description":"BB"},{"sid":"446","ir_code":"03","description":"CC"},{"sid":"447","ir_code":"04","description":"EE"},{"sid":"448","ir_code":"05","description":"FF"},{"sid":"449","ir_code":"06","description":"HH"}],"set_year":"0000"}}
public class ResponseResultRemoteInfo {

    public RemoteInfo getResponse() {
        return response;
    }

    public String getResultCode() {
        return result_code;
    }

    private RemoteInfo response;

    private String result_code;

}
