/*
 * Opens a Kakao login session from the login screen, allowing every Kakao sign-in method, with the
 * activity as the caller.
 */
package app.core;

import android.view.View;

import com.kakao.auth.AuthType;

import net.jalrano.spaceedge.LoginActivity;

public final class KakaoLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public KakaoLoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.vibrator.vibrate(50);
        activity.kakaoSession.open(AuthType.KAKAO_LOGIN_ALL, activity);
    }
    
} //-- End of class
