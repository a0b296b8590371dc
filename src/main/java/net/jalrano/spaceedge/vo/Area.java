/*
 * One row of the region list in ResponseResultArea: an area, a city and a dong, each given as a
 * name plus a code. Codes stay strings, so a code like "0000" keeps its zeros instead of becoming
 * 0.
 */
package net.jalrano.spaceedge.vo;

//{"response":[{"area":"강원도","area_code":"0000","city":"한라산","city_code":"47130","dong":"한라산","dong_code":"memo"}],"result_code":"0000"}
public class Area {

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return area_code;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return city_code;
    }

    public String getDong() {
        return dong;
    }

    public String getDongCode() {
        return dong_code;
    }

    private String area;

    private String area_code;

    private String city;

    private String city_code;

    private String dong;

    private String dong_code;

    private int area_type;


}
