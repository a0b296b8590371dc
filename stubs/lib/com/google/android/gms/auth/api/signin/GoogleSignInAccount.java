// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In): the account read back from the result intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {
    /** Extras of the sign-in result intent that a run or test puts: the account's id, e-mail and name. */
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";

    private final String id;
    private final String email;
    private final String displayName;

    /**
     * Read from plain intent extras, unlike the real account parsed from the sign-in result; an
     * extra not put gives null.
     */
    GoogleSignInAccount(Intent data) {
        this.id = data.getStringExtra(EXTRA_ID);
        this.email = data.getStringExtra(EXTRA_EMAIL);
        this.displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
