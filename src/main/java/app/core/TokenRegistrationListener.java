package app.core;

import android.util.Log;

import app.constants.PrefsStore;
import d.e.b.l.u;
import e.a.a.a.e_2;
import net.jalrano.spaceedge.HomeActivity;

public class TokenRegistrationListener implements d.e.a.c.k.c_2<u> {
    public final HomeActivity activity;

    public TokenRegistrationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.a.c.k.h_2<u> task) {
        if (task.l()) {
            this.activity.statusText = task.h().a();
            Log.d("m_strToken", this.activity.statusText);
            Boolean hasWrite = Boolean.valueOf(false);
            if (this.activity.prefs.getToken() == null || this.activity.prefs.getToken().length() <= 0
                    || !this.activity.prefs.getToken().equals(this.activity.statusText)) {
                hasWrite = Boolean.valueOf(true);
            }
            if (hasWrite.booleanValue()) {
                StringBuilder url = new StringBuilder();
                url.append("http://203.0.113.10:8080/set_tokenkey.do?");
                url.append("");
                url.append(this.activity.prefs.getMbrSid());
                url.append("&token_key=");
                url.append(this.activity.statusText);
                Log.e("", url.toString());
                new d.g.a.a.d_2().b(url.toString(), new d.g.a.a.f_2() {
                    @Override
                    public void m(int statusCode, e_2[] headers, byte[] response) {
                        if (response != null && response.length > 0) {
                            String str = new String(response);
                            Log.e("response", str);
                            if (str.contains("1")) {
                                PrefsStore ps = TokenRegistrationListener.this.activity.prefs;
                                String str2 = TokenRegistrationListener.this.activity.statusText;
                                ps.editor.putString("token", str2);
                                ps.editor.commit();
                            }
                        }
                    }

                    @Override
                    public void l(int statusCode, e_2[] headerArray, byte[] errorResponse, Throwable e) {
                    }
                });
            }
            return;
        }
        Log.w("FirebaseInstanceId", "getInstanceId failed", task.g());
    }
}
