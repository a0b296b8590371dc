package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.core.LoginCallback;
import net.jalrano.spaceedge.LoginActivity;

public class KakaoLoginHandler implements d.f.a.i_2 {
    public Context context;
    public final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(KakaoLoginHandler.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    return;
                case 2:
                    Toast.makeText(KakaoLoginHandler.this.context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void a(d.f.e.d.a_2 exception) {
        Log.e("exception", exception.toString());
    }

    @Override
    public void b() {
        List<String> keys = new ArrayList<>();
        keys.add("properties.nickname");
        keys.add("properties.profile_image");
        keys.add("kakao_account.email");
        keys.add("kakao_account.gender");
        keys.add("kakao_account.birthday");
        d.f.d.c_2 userManagement = d.f.d.c_2.d_4;
        d.f.d.e.b_2 meCallback = new d.f.d.e.b_2() {
            @Override
            public void f(Object result) {
                d.f.d.g.a_2 response = (d.f.d.g.a_2) result;
                Log.e("response", response.d_4.get("nickname"));

                d.f.d.g.c.d_2 kakao_account = response.c;
                if (kakao_account.b == null || kakao_account.b.equals("null")) {
                    Message msg = new Message();
                    msg.obj = "E-MAIL 정보는 필수 정보입니다.\n동의 후 회원가입이 가능합니다.";
                    msg.arg1 = 1;
                    KakaoLoginHandler.this.toastHandler.sendMessage(msg);

                    // ask again for the e-mail agreement
                    ArrayList<String> scopes = new ArrayList<>();
                    if (kakao_account.a == d.f.e.c_2.TRUE && kakao_account.b == null) {
                        scopes.add("account_email");
                    }
                    d.f.a.o session = d.f.a.o.e();
                    Activity activity = (Activity) KakaoLoginHandler.this.context;
                    KakaoTokenCallback tokenCallback = new KakaoTokenCallback(KakaoLoginHandler.this);
                    d.f.a.v.e_2 starter = new d.f.a.v.e_2(activity);
                    if (session.g() != null && session.g().d()) {
                        synchronized (session.a) {
                            session.j = d.f.a.o.e_2.GETTING_AUTHORIZATION_CODE;
                        }
                        d.f.a.t.c.b_2 authCodeManager = session.e;
                        d.f.a.g_2 authType = d.f.a.g_2.KAKAO_ACCOUNT;
                        d.f.a.p sessionCallback = new d.f.a.p(session, tokenCallback);
                        ((d.f.a.t.c.f_2) authCodeManager).e(authType, starter, scopes, sessionCallback);
                    } else {
                        d.f.e.d.a_2 exception = new d.f.e.d.a_2(d.f.e.d.a_2.a_3.ILLEGAL_STATE,
                                "Refresh token has already expired. Logging user out.");
                        session.i(exception);
                        exception.getMessage();
                        Log.e("onAccessTokenReceived", "onAccessTokenFailure");
                        LoginActivity loginActivity = (LoginActivity) tokenCallback.handler.context;
                        d.f.d.c_2 manager = d.f.d.c_2.d_4;
                        LoginCallback logoutCallback = new LoginCallback(loginActivity);
                        d.f.c.n.a_2 executor = manager.b;
                        d.f.c.n.b_2 logoutTask = new d.f.d.a_2(manager, logoutCallback);
                        executor.a.submit(logoutTask.b);
                    }
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("", kakao_account.b);
                values.put("ssid", Long.valueOf(response.b.longValue()));
                values.put("login_type", Integer.valueOf(1));
                values.put("", Integer.valueOf(0));
                values.put("", Integer.valueOf(Build.VERSION.SDK_INT));
                values.put("model", Build.MODEL);
                values.put("nick", response.d_4.get("nickname"));
                values.put("gender", kakao_account.d_4.b.equals("female") ? Integer.valueOf(0) : Integer.valueOf(1));
                values.put("birthday", kakao_account.c.substring(0, 2) + "-" + kakao_account.c.substring(2, 4));
                new SnsLoginTask(KakaoLoginHandler.this.context, "http://203.0.113.10:8080/sns_login.do", values).execute(new Void[0]);
            }

            @Override
            public void j(d.f.c.c_2 errorResult) {
                Log.e("errorResult", errorResult.b);
            }

            @Override
            public void h(d.f.c.c_2 errorResult) {
                Log.e("message", "failed to get user info. msg=" + errorResult);
            }
        };
        d.f.c.n.a_2 executor = userManagement.b;
        d.f.c.n.b_2 meTask = new d.f.d.b_2(userManagement, meCallback, keys);
        executor.a.submit(meTask.b);
    }
}
