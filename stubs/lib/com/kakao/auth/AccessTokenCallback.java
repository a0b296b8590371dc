// Stand-in for com.kakao.auth.AccessTokenCallback (Kakao SDK v1): the result of Session.updateScopes.
package com.kakao.auth;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.network.ErrorResult;

public abstract class AccessTokenCallback {
    public abstract void onAccessTokenReceived(AccessToken accessToken);

    public abstract void onAccessTokenFailure(ErrorResult errorResult);
}
