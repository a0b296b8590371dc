// Stand-in for com.kakao.usermgmt.callback.MeV2ResponseCallback (Kakao SDK v1): the result of UserManagement.me.
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.response.MeV2Response;

public abstract class MeV2ResponseCallback {
    public abstract void onSuccess(MeV2Response result);

    public abstract void onSessionClosed(ErrorResult errorResult);

    public void onFailure(ErrorResult errorResult) {
    }
}
