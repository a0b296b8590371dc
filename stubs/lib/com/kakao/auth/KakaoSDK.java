// Stand-in for com.kakao.auth.KakaoSDK (Kakao SDK v1): init sets up the current Session (again for each new Application, as under test runs).
package com.kakao.auth;

public final class KakaoSDK {
    private KakaoSDK() {
    }

    public static synchronized void init(KakaoAdapter adapter) {
        Session.initialize(adapter.getApplicationConfig().getApplicationContext());
    }
}
