// Stand-in for com.kakao.usermgmt.response.model.Gender (Kakao SDK v1).
package com.kakao.usermgmt.response.model;

public enum Gender {
    FEMALE("female"), MALE("male");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
