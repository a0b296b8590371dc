/*
 * Environment snapshot held by ResponseResultEnv: readings as strings, one env code per reading,
 * and a list of RemoteOnOff entries giving each remote's name, on/off flag and appliance type. The
 * whole object graph is Serializable because ArrayList and RemoteOnOff both implement it.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class Env implements Serializable {

    private String co2;
    private String voc;
    private String temp;
    private String dust_pm_10;
    private String illuminance;
    private String in_room;
    private String s_num;
    private String conn_flag;
    private String sid;
    private String dust_pm_25;
    private String work_type;
    private String humi;

    /**
     * Null, not empty, when the reply has no remote_onoff_list key, so check for null before
     * iterating.
     */
    private ArrayList<RemoteOnOff> remote_onoff_list;

    public String getCo2() {
        return co2;
    }

    public String getVoc() {
        return voc;
    }

    public String getTemp() {
        return temp;
    }

    public String getDustPm10() {
        return dust_pm_10;
    }

    public String getDustPm25() {
        return dust_pm_25;
    }

    public String getHumi() {
        return humi;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this Env as
     * well.
     */
    public ArrayList<RemoteOnOff> getRemoteOnoffList() {
        return remote_onoff_list;
    }
    private String co2_env;
    private String temp_env;
    private String humi_env;
    private String dpm10_env;
    private String lx_env;
    private String dpm25_env;
    private String voc_env;
    private String env;

    public String getCo2Env() {
        return co2_env;
    }

    public String getHumiEnv() {
        return humi_env;
    }

    public String getTempEnv() {
        return temp_env;
    }

    public String getDpm10Env() {
        return dpm10_env;
    }

    public String getDpm25Env() {
        return dpm25_env;
    }

    public String getVocEnv() {
        return voc_env;
    }
}
