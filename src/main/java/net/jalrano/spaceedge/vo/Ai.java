/*
 * Holds one air-quality reading that arrives as the response of a ResponseResultAi: current
 * temperature, humidity, CO2, VOC and two dust sizes, a high and a low limit for each, per-measure
 * env codes, and a season and a work type. Every value is a String, including those the sample
 * shows as numbers like "xx.x". The fields have no setters, so only reflection can fill them, as
 * field-name JSON mapping or Java deserialization do. A key missing from the reply leaves its
 * field null. No serialVersionUID is declared, so adding or removing a field changes the computed
 * one, and older serialized copies then fail to load.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

/**
 * ResponseResultAi 의 response 로 쓰이는 클래스
 */

//"response":{"temp":"xx","humi":"xx",
//              "co2":"xx","dust_pm_25":"xx","work_type":"x","did":"ffffffffffff",
//              "voc":"xx","dust_pm_10":"xx","illuminance":"xx",
//              "disinfect":"x","season_type":"x","in_room":"x","max_count":"xx",
//              "co2_limit_high":"xxxx", "temp_limit_high":"xx.x","humi_limit_high":"xx.x",
//              "voc_limit_high":"xxxx","dust_pm_10_limit_high":"xxx.x","dust_pm_25_limit_high":"xxx.x",
//              "co2_limit_low":"0xxx", "temp_limit_low":"xx.x","humi_limit_low":"xx.x",
//              "voc_limit_low":"xxxx","dust_pm_10_limit_low":"xxx.x","dust_pm_25_limit_low":"xxx.x",
//              "temp_env":"x","humi_env":"x",
//              "co2_env":"x","dpm25_env":"x",
//              "voc_env":"x","dpm10_env":"x",
//              "lx_env":"x"
//              "env":"x"
//              }}
public class Ai implements Serializable {

    private String temp;
    private String humi;
    private String co2;
    private String dust_pm_25;
    private String work_type;
    private String did;
    private String voc;
    private String dust_pm_10;
    private String illuminance;
    private String season_type;
    private String in_room;
    /**
     * Limits come in high/low pairs and are strings, so compare them only after parsing: as text,
     * "9.5" sorts after "10.0".
     */
    private String co2_limit_high;
    private String temp_limit_high;
    private String humi_limit_high;
    private String voc_limit_high;
    private String dust_pm_10_limit_high;
    private String dust_pm_25_limit_high;
    private String co2_limit_low;
    private String temp_limit_low;
    private String humi_limit_low;
    private String voc_limit_low;
    private String dust_pm_10_limit_low;
    private String dust_pm_25_limit_low;
    /**
     * Each *_env field is a single-character code kept per measured value, with env as one more
     * code for the whole reading.
     */
    private String temp_env;
    private String humi_env;
    private String co2_env;
    private String dpm25_env;
    private String voc_env;
    private String dpm10_env;
    private String lx_env;
    private String env;

    private String ir_type;
    private String conn_flag;


    /**
     * Getters return the raw string as received, with no trimming or parsing, and return null when
     * the key was absent.
     */
    public String getTemp() {
        return temp;
    }

    public String getHumi() {
        return humi;
    }

    public String getCo2() {
        return co2;
    }

    public String getDustPm25() {
        return dust_pm_25;
    }

    public String getWorkType() {
        return work_type;
    }

    public String getVoc() {
        return voc;
    }

    public String getDustPm10() {
        return dust_pm_10;
    }

    public String getSeasonType() {
        return season_type;
    }

    public String getCo2LimitHigh() {
        return co2_limit_high;
    }

    public String getTempLimitHigh() {
        return temp_limit_high;
    }

    public String getHumiLimitHigh() {
        return humi_limit_high;
    }

    public String getVocLimitHigh() {
        return voc_limit_high;
    }

    public String getDustPm10LimitHigh() {
        return dust_pm_10_limit_high;
    }

    public String getDustPm25LimitHigh() {
        return dust_pm_25_limit_high;
    }

    public String getCo2LimitLow() {
        return co2_limit_low;
    }

    public String getTempLimitLow() {
        return temp_limit_low;
    }

    public String getHumiLimitLow() {
        return humi_limit_low;
    }

    public String getVocLimitLow() {
        return voc_limit_low;
    }

    public String getDustPm10LimitLow() {
        return dust_pm_10_limit_low;
    }

    public String getDustPm25LimitLow() {
        return dust_pm_25_limit_low;
    }

    public String getTempEnv() {
        return temp_env;
    }

    public String getHumiEnv() {
        return humi_env;
    }

    public String getCo2Env() {
        return co2_env;
    }

    public String getDpm25Env() {
        return dpm25_env;
    }

    public String getVocEnv() {
        return voc_env;
    }

    public String getDpm10Env() {
        return dpm10_env;
    }


}
