/*
 * After a short vibration, opens the password recovery screen with a fade transition when the view
 * is tapped.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import net.jalrano.spaceedge.ForgotPwActivity;
import net.jalrano.spaceedge.LoginActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public ForgotPasswordClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
    	activity.vibrator.vibrate(50);
        Intent intent = new Intent(activity.context, ForgotPwActivity.class);
        // CLEAR_TOP clears the activities above an existing ForgotPwActivity in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
} //-- End of class
