/*
 * Starts the Google sign-in flow from the login screen. The result returns to the activity's
 * onActivityResult tagged with request code 9001, which that handler has to match.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import net.jalrano.spaceedge.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public GoogleSignInClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.vibrator.vibrate(50);
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, 9001);
    }
    
} //-- End of class
