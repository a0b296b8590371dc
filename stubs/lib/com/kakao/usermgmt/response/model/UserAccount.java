// Stand-in for com.kakao.usermgmt.response.model.UserAccount (Kakao SDK v1): the Kakao account part of the profile.
package com.kakao.usermgmt.response.model;

import com.kakao.util.OptionalBoolean;

public class UserAccount {
    private final String email;
    private final Gender gender;
    private final String birthday;

    UserAccount(String email, Gender gender, String birthday) {
        this.email = email;
        this.gender = gender;
        this.birthday = birthday;
    }

    /**
     * Not part of the real class, which is built from the profile's JSON; a gender text other than
     * "female" or "male" gives a null gender.
     */
    public static UserAccount of(String email, String gender, String birthday) {
        Gender g = null;
        for (Gender each : Gender.values()) {
            if (each.getValue().equals(gender)) g = each;
        }
        return new UserAccount(email, g, birthday);
    }

    /** Whether the Kakao account has an e-mail at all; here it always has one, given or still to be agreed to. */
    public OptionalBoolean hasEmail() {
        return OptionalBoolean.TRUE;
    }

    public String getEmail() {
        return email;
    }

    public Gender getGender() {
        return gender;
    }

    /** "MMDD" */
    public String getBirthday() {
        return birthday;
    }
}
