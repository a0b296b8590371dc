// Stand-in for com.kakao.auth.authorization.accesstoken.AccessToken (Kakao SDK v1).
package com.kakao.auth.authorization.accesstoken;

public interface AccessToken {
    String getAccessToken();
}
