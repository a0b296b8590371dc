// Stand-in for com.kakao.auth.Session (Kakao SDK v1): opening signs in as the account that the run or test supplies with setAccount.
package com.kakao.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {
    private static Session currentSession;
    private static MeV2Response suppliedAccount;

    private final Context context;
    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MeV2Response user;
    private String accessToken;

    private Session(Context context) {
        this.context = context;
    }

    static void initialize(Context context) {
        currentSession = new Session(context);
    }

    public static synchronized Session getCurrentSession() {
        if (currentSession == null) {
            throw new IllegalStateException("Session is not initialized. Call KakaoSDK#init first.");
        }
        return currentSession;
    }

    /** The Kakao account that the next login signs in as; null makes it fail. Set by the run or test. */
    public static void setAccount(MeV2Response account) {
        suppliedAccount = account;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** The login here takes no activity of its own, so no activity result is the session's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Starts no login screen and ignores authType and activity: it signs in at once as the
     * supplied account and posts each callback's outcome to the main thread.
     */
    public void open(AuthType authType, Activity activity) {
        final MeV2Response account = suppliedAccount;
        user = account;
        // A fresh random token per open, not one issued by Kakao.
        accessToken = account == null ? null : UUID.randomUUID().toString();
        for (final ISessionCallback callback : new ArrayList<>(callbacks)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (account != null) {
                        callback.onSessionOpened();
                    } else {
                        callback.onSessionOpenFailed(new KakaoException("no Kakao account to sign in as"));
                    }
                }
            });
        }
    }

    /**
     * Open only means an account is set; the real session tracks its own state and token.
     */
    public boolean isOpened() {
        return user != null;
    }

    public void close() {
        user = null;
        accessToken = null;
    }

    /** Asks again for the scopes; this stand-in has nothing more to agree to and answers with the session's token. */
    public void updateScopes(Activity activity, List<String> scopes, final AccessTokenCallback callback) {
        final String token = accessToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    callback.onAccessTokenReceived(new AccessToken() {
                        @Override
                        public String getAccessToken() {
                            return token;
                        }
                    });
                } else {
                    close();
                    callback.onAccessTokenFailure(new ErrorResult("Refresh token has already expired. Logging user out."));
                }
            }
        });
    }

    /** The account this session was opened with (null when closed). */
    public MeV2Response getUser() {
        return user;
    }
}
