package net.jalrano.spaceedge.rest;

import android.app.Application;

import d.f.a.c_2;
import d.f.a.l;
import d.f.a.m;
import d.f.a.n;
import d.f.a.o;

/**
 * Application 클래스를 상속받아서 카카오링크 초기화 코드를 붙여주는 클래스
 */

public class KakaoGlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        final class AppLifecycle extends l {
        }
        AppLifecycle kakao = new AppLifecycle();

        // Holding the n.class lock makes the check of n.a and its assignment one step. A second
        // run finds it set and throws n.a_2.
        synchronized (n.class) {
            if (n.a != null) {
                throw new n.a_2();
            }

            // n.a is set before the callbacks and o.h run, all under the same lock.
            n.a = kakao;

            Application application = this;

            application.registerActivityLifecycleCallbacks(new m());
            c_2 mode = c_2.INDIVIDUAL;
            d.f.b.c_2.a().b(application);
            o.h(application, mode);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
