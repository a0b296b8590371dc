// Stand-in for com.kakao.auth.AuthType (Kakao SDK v1).
package com.kakao.auth;

public enum AuthType {
    /**
     * The only one of the real enum's several login types.
     */
    KAKAO_LOGIN_ALL
}
