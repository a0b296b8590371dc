// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In): the client, and the account from the result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code of a sign-in that was cancelled or that brought back no account. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Any intent without the stub's id extra fails as cancelled; the real library parses the
        // Play services sign-in result instead.
        if (data == null || data.getStringExtra(GoogleSignInAccount.EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "no account in the sign-in result"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data));
    }
}
