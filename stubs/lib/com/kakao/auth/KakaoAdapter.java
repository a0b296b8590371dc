// Stand-in for com.kakao.auth.KakaoAdapter (Kakao SDK v1): what the app hands to KakaoSDK.init.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
