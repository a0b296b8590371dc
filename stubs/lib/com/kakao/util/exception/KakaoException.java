// Stand-in for com.kakao.util.exception.KakaoException (Kakao SDK v1): a failed Kakao call.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
