/*
 * One appliance kind from ResponseResultFacKindList, pairing a kind code such as "c401" with its
 * display name and a one-letter type.
 */
package net.jalrano.spaceedge.vo;

import java.io.Serializable;

// "response": [{
//        "fac_kind": "c401",
//        "kind_name": "에어컨",
//        "fac_type": "c",
//        "sid": 1}]
public class FacKind implements Serializable {

    private String fac_kind;
    private String kind_name;
    private String fac_type;

    public String getFacKind() {
        return fac_kind;
    }

    public String getKindName() {
        return kind_name;
    }

}
