/*
 * Current weather values carried by ResponseResultWeather: fine dust, ultrafine dust, humidity,
 * temperature and a now-weather value, each a string with a getter and a setter. Temperature
 * arrives as text such as "-0.1", so parsing it must accept a sign and a decimal point, and each
 * getter returns null until its value is set or mapped.
 */
package net.jalrano.spaceedge.vo;

//"response":{"sky":"3","find_dust":"3","finedust":"3","temp":"-0.1","humi":"42.7"}
public class Weather {

    public String getFindDust() {
        return find_dust;
    }

    public void setFindDust(String find_dust) {
        this.find_dust = find_dust;
    }

    public String getHumi() {
        return humi;
    }

    public void setHumi(String humi) {
        this.humi = humi;
    }

    public String getNowWeather() {
        return now_weather;
    }

    public void setNowWeather(String now_weather) {
        this.now_weather = now_weather;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    private String find_dust;
    private String humi;
    private String now_weather;
    private String temp;
    private String ultrafine_dust;

    public String getUltrafineDust() {
        return ultrafine_dust;
    }

    public void setUltrafineDust(String ultrafine_dust) {
        this.ultrafine_dust = ultrafine_dust;
    }

    private String co2;


}
