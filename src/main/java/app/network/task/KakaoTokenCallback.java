package app.network.task;

import android.util.Log;

import app.core.LoginCallback;
import net.jalrano.spaceedge.LoginActivity;

public class KakaoTokenCallback extends d.f.a.a_2 {
    public final KakaoLoginHandler handler;

    public KakaoTokenCallback(KakaoLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(d.f.a.t.b.a_2 accessToken) {
        Log.e("onAccessTokenReceived", "success");
    }

    @Override
    public void b(d.f.c.c_2 errorResult) {
        Log.e("onAccessTokenReceived", "onAccessTokenFailure");
        // log the user out of the Kakao session
        LoginActivity activity = (LoginActivity) this.handler.context;
        d.f.d.c_2 manager = d.f.d.c_2.d_4;
        LoginCallback logoutCallback = new LoginCallback(activity);
        d.f.c.n.a_2 executor = manager.b;
        d.f.c.n.b_2 logoutTask = new d.f.d.a_2(manager, logoutCallback);
        executor.a.submit(logoutTask.b);
    }
}
