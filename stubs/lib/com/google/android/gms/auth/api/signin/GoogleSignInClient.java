// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In): hands out the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The activity to start for a result; the result intent carries the account (see GoogleSignInAccount). */
    public Intent getSignInIntent() {
        // Targets the app's own package; the real intent opens the Play services sign-in screen.
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName())
                .putExtra("requestEmail", options.requestEmail);
    }
}
