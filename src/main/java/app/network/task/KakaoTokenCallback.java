/*
 * Receives the outcome of the scope update started by KakaoLoginHandler. A received token is only
 * logged. On failure, the user is logged out of Kakao with a LogoutCallback bound to the handler's
 * context, which must be a LoginActivity for the cast to succeed.
 */
package app.network.task;

import android.util.Log;

import com.kakao.auth.AccessTokenCallback;
import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;

import app.core.LogoutCallback;
import net.jalrano.spaceedge.LoginActivity;

public class KakaoTokenCallback extends AccessTokenCallback {
    public final KakaoLoginHandler handler;

    public KakaoTokenCallback(KakaoLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAccessTokenReceived(AccessToken accessToken) {
        Log.e("onAccessTokenReceived", "success");
    }

    @Override
    public void onAccessTokenFailure(ErrorResult errorResult) {
        Log.e("onAccessTokenReceived", "onAccessTokenFailure");
        // log the user out of the Kakao session
        LoginActivity activity = (LoginActivity) this.handler.context;
        LogoutCallback logoutCallback = new LogoutCallback(activity);
        UserManagement.getInstance().requestLogout(logoutCallback);
    }
}
