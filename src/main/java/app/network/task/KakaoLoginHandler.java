/*
 * Kakao session callback that, once a login session opens, requests the user's profile and account
 * fields and turns them into a login request to the app server. If the account has no e-mail, it
 * shows a short toast and asks the Kakao session to update scopes, with KakaoTokenCallback
 * handling the outcome. Otherwise it collects id, SNS id, device and profile values and starts
 * SnsLoginTask with them. Toasts go through a main-looper handler, so they are shown on the UI
 * thread whatever thread posts them.
 */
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

import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.UserAccount;
import com.kakao.util.OptionalBoolean;
import com.kakao.util.exception.KakaoException;

public class KakaoLoginHandler implements ISessionCallback {
    /**
     * This must be an Activity for the scope update to work, and a LoginActivity for
     * KakaoTokenCallback's logout path, because both cast it.
     */
    public Context context;
    /**
     * An arg1 of 1 shows a short toast and 2 a long one; any other value shows nothing. The obj
     * field must be a String.
     */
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
    public void onSessionOpenFailed(KakaoException exception) {
        Log.e("exception", exception.toString());
    }

    @Override
    public void onSessionOpened() {
        // These keys select which profile and account fields the me request returns.
        List<String> keys = new ArrayList<>();
        keys.add("properties.nickname");
        keys.add("properties.profile_image");
        keys.add("kakao_account.email");
        keys.add("kakao_account.gender");
        keys.add("kakao_account.birthday");
        UserManagement userManagement = UserManagement.getInstance();
        MeV2ResponseCallback meCallback = new MeV2ResponseCallback() {
            @Override
            public void onSuccess(MeV2Response response) {
                Log.e("response", response.getProperties().get("nickname"));

                UserAccount kakao_account = response.getKakaoAccount();
                // Both a real null and the literal text null count as a missing e-mail.
                if (kakao_account.getEmail() == null || kakao_account.getEmail().equals("null")) {
                    Message msg = new Message();
                    msg.obj = "E-MAIL 정보는 필수 정보입니다.\n동의 후 회원가입이 가능합니다.";
                    msg.arg1 = 1;
                    KakaoLoginHandler.this.toastHandler.sendMessage(msg);

                    // ask again for the e-mail agreement
                    ArrayList<String> scopes = new ArrayList<>();
                    // account_email is requested only when the account reports having an e-mail
                    // that was not shared; otherwise updateScopes receives an empty list.
                    if (kakao_account.hasEmail() == OptionalBoolean.TRUE && kakao_account.getEmail() == null) {
                        scopes.add("account_email");
                    }
                    Session session = Session.getCurrentSession();
                    Activity activity = (Activity) KakaoLoginHandler.this.context;
                    KakaoTokenCallback tokenCallback = new KakaoTokenCallback(KakaoLoginHandler.this);
                    session.updateScopes(activity, scopes, tokenCallback);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("id", kakao_account.getEmail());
                values.put("ssid", response.getId());
                values.put("login_type", 1);
                values.put("os", 0);
                values.put("os_ver", Build.VERSION.SDK_INT);
                values.put("model", Build.MODEL);
                values.put("nick", response.getProperties().get("nickname"));
                // Any gender value other than female maps to 1.
                values.put("gender", kakao_account.getGender().getValue().equals("female") ? 0 : 1);
                // A four-digit birthday such as 0315 is split after two characters, giving 03-15.
                values.put("birthday", kakao_account.getBirthday().substring(0, 2) + "-" + kakao_account.getBirthday().substring(2, 4));
                // SnsLoginTask posts these values and routes the user by the server's result code.
                new SnsLoginTask(KakaoLoginHandler.this.context, "http://203.0.113.10:8080/sns_login.do", values).execute();
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Log.e("errorResult", errorResult.getErrorMessage());
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                Log.e("message", "failed to get user info. msg=" + errorResult);
            }
        };
        userManagement.me(keys, meCallback);
    }
}
