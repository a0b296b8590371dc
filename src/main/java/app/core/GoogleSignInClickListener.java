package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import net.jalrano.spaceedge.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public GoogleSignInClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.vibrator.vibrate(50);
        d.e.a.c.b.a.d.a_2 client = activity.googleSignInClient;
        Context context = client.a;
        Intent signInIntent;
        // pick the sign-in intent according to the client's implementation mode
        switch (d.e.a.c.b.a.d.h_2.a[client.b() - 1]) {
            case 1: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                d.e.a.c.b.a.d.c.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = d.e.a.c.b.a.d.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = d.e.a.c.b.a.d.c.h_2.a(context, (GoogleSignInOptions) client.c);
                break;
            default: {
                GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                d.e.a.c.b.a.d.c.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = d.e.a.c.b.a.d.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        activity.startActivityForResult(signInIntent, 9001);
    }
    
} //-- End of class
