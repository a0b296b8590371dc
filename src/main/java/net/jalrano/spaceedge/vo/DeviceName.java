/*
 * Name entry in a ResponseResultDeviceName list, exposing its name string.
 */
package net.jalrano.spaceedge.vo;

public class DeviceName {

    private String name;
    private int num;

    public String getName() {
        return name;
    }
    private String buse_name;

}
