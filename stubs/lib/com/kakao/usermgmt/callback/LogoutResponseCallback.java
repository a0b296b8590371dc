// Stand-in for com.kakao.usermgmt.callback.LogoutResponseCallback (Kakao SDK v1): told when the logout is done.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {
    public abstract void onCompleteLogout();
}
