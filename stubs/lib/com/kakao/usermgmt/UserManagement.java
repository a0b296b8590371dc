// Stand-in for com.kakao.usermgmt.UserManagement (Kakao SDK v1): the profile of the session's account, and the logout; answers on the main thread.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

import java.util.List;

public class UserManagement {
    private static final UserManagement INSTANCE = new UserManagement();

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    /**
     * Answers from the session's own account with no server call, ignoring keys; a closed session
     * goes to onSessionClosed, never to onFailure.
     */
    public void me(List<String> keys, final MeV2ResponseCallback callback) {
        final MeV2Response user = Session.getCurrentSession().getUser();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    callback.onSuccess(user);
                } else {
                    callback.onSessionClosed(new ErrorResult("session is closed"));
                }
            }
        });
    }

    public void requestLogout(final LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleteLogout();
            }
        });
    }
}
