/*
 * Application subclass that initializes the Kakao SDK once when the process starts. It hands the
 * SDK an adapter whose config returns this Application as the context. It takes effect only when
 * the manifest names this class as the application.
 */
package net.jalrano.spaceedge.rest;

import android.app.Application;
import android.content.Context;

import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.auth.KakaoSDK;

/**
 * Application 클래스를 상속받아서 카카오 SDK(로그인) 초기화 코드를 붙여주는 클래스
 */

public class KakaoGlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        final class KakaoSdkAdapter extends KakaoAdapter {
            @Override
            public IApplicationConfig getApplicationConfig() {
                return new IApplicationConfig() {
                    @Override
                    public Context getApplicationContext() {
                        return KakaoGlobalApplication.this;
                    }
                };
            }
        }

        // init runs after super.onCreate, so the SDK sees a fully created Application before any
        // Kakao call is made.
        KakaoSDK.init(new KakaoSdkAdapter());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
