// Stand-in for com.nhn.android.naverlogin.OAuthLoginHandler (Naver login SDK): told on the main thread whether the OAuth login succeeded.
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class OAuthLoginHandler extends Handler {
    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);

    @Override
    public void handleMessage(Message msg) {
        run(msg.arg1 == 1);
    }
}
