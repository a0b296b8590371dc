/*
 * One entry of Env's remote list, giving a remote's name, its on/off flag and its appliance type
 * as strings.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

public class RemoteOnOff implements Serializable {

    private String remote_name;
    private String onoff_flag;
    private String fac_type;

    public String getRemoteName() {
        return remote_name;
    }

    public String getOnoffFlag() {
        return onoff_flag;
    }

    public String getFacType() {
        return fac_type;
    }


}
