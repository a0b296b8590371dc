/*
 * A user's place as carried by ResponseResultPlace. It holds a name, the area, city and dong names
 * with their codes, space use, direction, floor, building size, build year, an occupant count, and
 * its own sid and m_sid. sid and m_sid are ints; the other values are strings, including
 * numeric-looking ones, so a build_year of "0000" keeps all four digits. Every field except the
 * two ids has a setter, so a Place can be built or edited on the client, while sid and m_sid come
 * only from mapping and read 0 when absent.
 */
package net.jalrano.spaceedge.vo;

//"response": {"m_sid": 31932,
//            "man_cnt": "1",
//            "name": "집102호",
//            "area_code": "11B00",
//            "sid": 34025,
//            "city_code": "11B20",
//            "building_use": "a",
//            "dong_code": "11B20650",
//            "direction": "x",
//            "floor": "0",
//            "building_size": "0",
//            "build_year": "0000"
// }

public class Place {


    /**
     * man_cnt is text, so a count of 3 is stored as "3" and must be parsed before any arithmetic.
     */
    public void setManCnt(String man_cnt) {
        this.man_cnt = man_cnt;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The area, city and dong names are not in the sample reply above, so on a mapped Place they
     * stay null until their setters are called.
     */
    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return area_code;
    }

    public String getBuildYear() {
        return build_year;
    }

    public String getBuildingSize() {
        return building_size;
    }

    public String getBuildingUse() {
        return building_use;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return city_code;
    }

    public String getDirection() {
        return direction;
    }

    public String getDong() {
        return dong;
    }

    public String getDongCode() {
        return dong_code;
    }

    public String getFloor() {
        return floor;
    }

    public int getMSid() {
        return m_sid;
    }

    public String getManCnt() {
        return man_cnt;
    }

    public String getName() {
        return name;
    }

    public int getSid() {
        return sid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Codes and names are set separately; nothing here keeps a code in step with its name.
     */
    public void setAreaCode(String area_code) {
        this.area_code = area_code;
    }

    public void setBuildYear(String build_year) {
        this.build_year = build_year;
    }

    public void setBuildingSize(String building_size) {
        this.building_size = building_size;
    }

    public void setBuildingUse(String building_use) {
        this.building_use = building_use;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String city_code) {
        this.city_code = city_code;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public void setDongCode(String dong_code) {
        this.dong_code = dong_code;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    private String name;
    private String area;
    private int sid;
    private String area_code;
    private String city_code;
    private String building_use;
    private String dong_code;
    private String direction;
    private String floor;
    private String building_size;
    private int m_sid;
    private String city;
    private String dong;
    private String man_cnt;
    private String build_year;

}
