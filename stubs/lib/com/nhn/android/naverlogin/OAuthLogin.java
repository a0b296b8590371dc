// Stand-in for com.nhn.android.naverlogin.OAuthLogin (Naver login SDK): the login completes with the access token that the run or test supplies with setAccessToken.
package com.nhn.android.naverlogin;

import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin INSTANCE = new OAuthLogin();
    private static String suppliedAccessToken;

    private String accessToken;

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    /** The access token that the next login hands out; null makes it fail. Set by the run or test. */
    public static void setAccessToken(String token) {
        suppliedAccessToken = token;
    }

    /**
     * Ignores all its arguments; the login below likewise starts no activity and only messages the
     * handler.
     */
    public void init(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void startOauthLoginActivity(Context context, OAuthLoginHandler handler) {
        accessToken = suppliedAccessToken;
        handler.sendMessage(handler.obtainMessage(0, accessToken != null ? 1 : 0, 0));
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }
}
