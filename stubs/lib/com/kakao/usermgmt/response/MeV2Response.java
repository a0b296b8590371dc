// Stand-in for com.kakao.usermgmt.response.MeV2Response (Kakao SDK v1): the signed-in user's profile.
package com.kakao.usermgmt.response;

import com.kakao.usermgmt.response.model.UserAccount;

import java.util.HashMap;
import java.util.Map;

public class MeV2Response {
    private final long id;
    private final Map<String, String> properties = new HashMap<>();
    private final UserAccount kakaoAccount;

    /**
     * The account a run or test supplies (Session.setAccount): gender "female" or "male", birthday "MMDD";
     * a null e-mail stands for one the user has not agreed to hand over.
     */
    public MeV2Response(long id, String nickname, String email, String gender, String birthday) {
        this.id = id;
        // Only "nickname" goes into properties, where the real profile may also carry image URLs.
        this.properties.put("nickname", nickname);
        this.kakaoAccount = UserAccount.of(email, gender, birthday);
    }

    public long getId() {
        return id;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public UserAccount getKakaoAccount() {
        return kakaoAccount;
    }
}
