/*
 * Lets the app's own Naver image start the Naver library's log-in: it gives a short vibration,
 * then clicks LoginActivity's OAuthLoginButton, whose handler carries the sign-in on.
 */
package app.core;

import android.view.View;

import net.jalrano.spaceedge.LoginActivity;

public final class NaverLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public NaverLoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
    	activity.vibrator.vibrate(50);
    	activity.naverLoginButton.performClick();
    }
    
} //-- End of class
