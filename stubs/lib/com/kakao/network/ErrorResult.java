// Stand-in for com.kakao.network.ErrorResult (Kakao SDK v1): why a request failed.
package com.kakao.network;

public class ErrorResult {
    private final String errorMessage;

    /**
     * Message only; the real result also carries an error code.
     */
    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ErrorResult{errorMessage='" + errorMessage + "'}";
    }
}
