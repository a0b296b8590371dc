package net.jalrano.spaceedge.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//{"result_code":"0000","response":[{"fac_type":"d","brand_id":"webTV","confirm_date":"2018-12-05","sid":207,"brand_name":"redded","m_sid":61,"brand_flag":"1"}]}

public class Brand implements Serializable {

    /**
     * 에어컨 코드
     */
    private String fac_type;
    /**
     * 브랜드 명
     */
    @SerializedName("brand_name") public String brandName;
    /**
     * 브랜드 고유번호
     */
    private String sid;
    /**
     * 브랜드 코드 ("0" = 기타)
     */
    @SerializedName("brand_id") public String brandId;

    /**
     * One element of ResponseResultBrandList's list. Only the brand name, brand id and sid are readable.
     */
    public String getBrandName() {
        return brandName;
    }

    public String getSid() {
        return sid;
    }

}
