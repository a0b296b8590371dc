/*
 * HTTP response handler that saves a token into the messaging service's session preferences once
 * the server confirms it. The body is parsed as JSON into ResponseResult, and the token is
 * committed only when its result code equals 1. Empty or null bodies and failed requests leave the
 * stored token untouched.
 */
package app.core;

import com.google.gson.Gson;

import app.constants.PrefsStore;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import net.jalrano.spaceedge.MyFirebaseMessagingService;
import net.jalrano.spaceedge.vo.ResponseResult;

public class TokenSaveHandler extends AsyncHttpResponseHandler {
    public final MyFirebaseMessagingService service;
    /**
     * Token captured when the request was made; it is written back only after a confirmed reply.
     */
    public final String token;

    public TokenSaveHandler(MyFirebaseMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        if (response != null) {
            if (response.length > 0) {
                // The anonymous TypeToken subclass captures ResponseResult as the target type for
                // Gson.
                if (((ResponseResult) new Gson().fromJson(new String(response),
                        new TypeToken<ResponseResult>() {
                        }.getType())).getResultCode().equals("1")) {
                    PrefsStore ps = this.service.session;
                    ps.editor.putString("token", this.token);
                    ps.editor.commit();
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] stringArray, byte[] errorResponse, Throwable e) {
    }
}
