package app.core;

import com.google.gson.Gson;

import app.constants.PrefsStore;
import d.e.c.v.a_2;
import e.a.a.a.e_2;
import net.jalrano.spaceedge.MyFirebaseMessagingService;
import net.jalrano.spaceedge.vo.ResponseResult;

public class TokenSaveHandler extends d.g.a.a.f_2 {
    public final MyFirebaseMessagingService service;
    public final String token;

    public TokenSaveHandler(MyFirebaseMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void m(int statusCode, e_2[] headers, byte[] response) {
        if (response != null) {
            if (response.length > 0) {
                if (((ResponseResult) new Gson().b(new String(response),
                        new a_2<ResponseResult>() {
                        }.b)).getResultCode().equals("1")) {
                    PrefsStore ps = this.service.session;
                    String str = this.token;
                    ps.editor.putString("token", str);
                    ps.editor.commit();
                }
            }
        }
    }

    @Override
    public void l(int statusCode, e_2[] stringArray, byte[] errorResponse, Throwable e) {
    }
}
