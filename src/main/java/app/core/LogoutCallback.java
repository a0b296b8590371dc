/*
 * Finishes a Kakao log-out without doing anything more; the activity passed to the constructor is
 * not kept.
 */
package app.core;

import com.kakao.usermgmt.callback.LogoutResponseCallback;

import net.jalrano.spaceedge.LoginActivity;

public class LogoutCallback extends LogoutResponseCallback {
    public LogoutCallback(LoginActivity activity) {
    }

    @Override
    public void onCompleteLogout() {
        // the user stays on the login screen, which created this callback
    }
}
