/*
 * The log-in screen, where every path ends in a backend request. The e-mail form is checked
 * locally and then sent through LoginTask. Naver goes image click, then library button, then
 * naverHandler, then NaverProfileTask, then loginWithNaver, then snsLogin. Google returns through
 * onActivityResult to snsLogin. Kakao is handled by KakaoLoginHandler, which is registered on the
 * shared Kakao session in onCreate and removed in onDestroy. snsLogin builds the one request
 * format that all providers share.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.kakao.auth.Session;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;

import java.util.regex.Pattern;

import app.base.LoadingActivity;
import app.core.ForgotPasswordClickListener;
import app.core.GoogleSignInClickListener;
import app.core.KakaoLoginClickListener;
import app.core.NaverLoginClickListener;
import app.network.task.KakaoLoginHandler;
import app.network.task.LoginTask;
import app.network.task.NaverProfileTask;
import app.network.task.SnsLoginTask;
import app.ui.TitleDialog;
import net.jalrano.spaceedge.vo.NaverLoginResponse;

/**
 * E-mail and password log-in (LoginTask), sign-up, forgot password, and the Naver, Kakao and
 * Google log-ins, which all end in SnsLoginTask.
 */
public class LoginActivity extends LoadingActivity implements NaverProfileTask.NaverLoginListener {

    public EditText et_email;
    public EditText et_pw;
    /**
     * The Naver library's own button; NaverLoginClickListener clicks it programmatically.
     */
    public OAuthLoginButton naverLoginButton;
    public Session kakaoSession;
    public GoogleSignInClient googleSignInClient;
    /**
     * Registered on the current Kakao session in onCreate and removed again in onDestroy.
     */
    public KakaoLoginHandler kakaoHandler;
    /**
     * Holds the last alert, so that dismissListener can close it.
     */
    public TitleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        et_email = findViewById(R.id.et_email);
        et_pw = findViewById(R.id.et_pw);

        kakaoSession = Session.getCurrentSession();
        kakaoHandler = new KakaoLoginHandler();
        kakaoHandler.context = this;
        // The handler receives this activity as its context before it is added to the session.
        kakaoSession.addCallback(kakaoHandler);

        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());

        // The Naver library is set up before its button gets the handler below, and before any
        // click can start a log-in.
        OAuthLogin.getInstance().init(context, "", "", getString(R.string.app_name));
        naverLoginButton = findViewById(R.id.btn_naver_oauth);
        naverLoginButton.setOAuthLoginHandler(naverHandler);

        findViewById(R.id.iv_login_naver).setOnClickListener(new NaverLoginClickListener(this));
        findViewById(R.id.iv_login_kakao).setOnClickListener(new KakaoLoginClickListener(this));
        findViewById(R.id.iv_login_google).setOnClickListener(new GoogleSignInClickListener(this));
        findViewById(R.id.tv_forgot_pw).setOnClickListener(new ForgotPasswordClickListener(this));
        findViewById(R.id.ll_join).setOnClickListener(joinListener);
        findViewById(R.id.ll_btn_login).setOnClickListener(loginListener);
    }

    public View.OnClickListener joinListener = new View.OnClickListener() {
        public void onClick(View v) {
            vibrator.vibrate(50);
            startActivity(new Intent(context, LoginInfoActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };

    public View.OnClickListener loginListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The e-mail is checked first, then its form, then the password, and only the first
            // failing check shows an alert.
            vibrator.vibrate(100);

            String email = et_email.getText().toString().trim();
            if (email.equals("")) {
                alert(R.string.alert_content_user_email, et_email);
            } else if (!Pattern.compile("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@(?:\\w+\\.)+\\w+$").matcher(email).matches()) {
                alert(R.string.alert_content_user_email_regex, et_email);
            } else if (et_pw.getText().toString().equals("")) {
                // The password is not trimmed, unlike the e-mail, so spaces count as content.
                alert(R.string.alert_content_pw, et_pw);
            } else {
                ContentValues params = new ContentValues();
                params.put("id", email);
                params.put("pw", et_pw.getText().toString());
                new LoginTask(context, "http://203.0.113.10:8080/login.do", params).execute();
            }
        }
    };

    public void alert(int content, View focus) {
        dialog = new TitleDialog(context, getResources().getString(R.string.alert_title),
                getResources().getString(content), dismissListener);
        dialog.show();
        // Focus moves to the field that failed, so the user can correct it straight away.
        focus.requestFocus();
    }

    public View.OnClickListener dismissListener = new View.OnClickListener() {
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

    public OAuthLoginHandler naverHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            // A failed or cancelled Naver log-in is dropped silently, and the user stays on this
            // screen.
            if (success) {
                String accessToken = OAuthLogin.getInstance().getAccessToken(context);
                // The access token goes out as a Bearer authorization, and this activity receives
                // the profile as the NaverLoginListener.
                new NaverProfileTask("https://openapi.naver.com/v1/nid/me", "Bearer " + accessToken,
                        context, LoginActivity.this).execute();
            }
        }
    };

    /** Called by NaverProfileTask on its worker thread with the Naver profile. */
    public void loginWithNaver(NaverLoginResponse response) {
        // Naver is login type 2; gender "F" maps to 0 and anything else, "M" included, maps to 1.
        snsLogin(response.getEmail(), String.valueOf(response.getId()), 2, response.getNick(),
                "F".equals(response.getGender()) ? 0 : 1, response.getBirthday());
    }

    /** birthday "MM-DD", or null where the provider gives none (Google), so the profile form shows it unset. */
    public void snsLogin(String email, String ssid, int loginType, String nick, int gender, String birthday) {
        ContentValues values = new ContentValues();
        values.put("id", email);
        values.put("ssid", ssid);
        values.put("login_type", loginType);
        // os is always sent as 0, next to the SDK level and device model.
        values.put("os", 0);
        values.put("os_ver", android.os.Build.VERSION.SDK_INT);
        values.put("model", android.os.Build.MODEL);
        values.put("nick", nick);
        values.put("gender", gender);
        // birthday is left out of the request entirely when it is null, rather than sent empty.
        if (birthday != null) {
            values.put("birthday", birthday);
        }
        new SnsLoginTask(context, "http://203.0.113.10:8080/sns_login.do", values).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Kakao session gets the result first; if it consumes the result, nothing else handles
        // it.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 is the request code the Google sign-in result is matched on.
        if (requestCode == 9001) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // Google is login type 3 and always sends gender 0 with no birthday.
                snsLogin(account.getEmail(), account.getId(), 3, account.getDisplayName(), 0, null);
            } catch (ApiException e) {
                // A failed Google sign-in is only printed, so the user stays on this screen.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // This undoes the addCallback from onCreate, so the shared Kakao session stops calling
        // into a destroyed activity.
        Session.getCurrentSession().removeCallback(kakaoHandler);
        super.onDestroy();
    }
}
