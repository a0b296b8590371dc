/*
 * One device entry from ResponseResultDevice or ResponseResultDeviceList, with its name, serial
 * number, connection flag, env, work and season codes, room and space use. Every value is a
 * String, including sid and m_sid, which Place holds as int. Compare these ids with equals, not
 * ==, and parse them before mixing them with int ids.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

//"response":[{"building_use":"a1000","in_flag":"0","m_sid":11,"env":"1000","conn_flag":"0","room":"0","s_num":"s1234567890","name":"Room#Hawk","work_type":"b","season_type":"x","sid":11}
public class Device implements Serializable {

    private String name;
    private String conn_flag;
    private String sid;
    private String env;
    private String work_type;
    private String season_type;
    private String s_num;
    private String room;

    /**
     * 	공간의 용도
     * 	a	주거용 공간
     * 	2000	매장용 공간
     */
    private String building_use;

    private String in_flag;

    private String m_sid;

    public String getName() {
        return name;
    }

    public String getConnFlag() {
        return conn_flag;
    }

    public String getEnv() {
        return env;
    }

    public String getBuildingUse() {
        return building_use;
    }

    public String getSid() {
        return sid;
    }

    public String getSNum() {
        return s_num;
    }

    public String getRoom() {
        return room;
    }

    public String getWorkType() {
        return work_type;
    }
}
