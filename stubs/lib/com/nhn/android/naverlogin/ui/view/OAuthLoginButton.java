// Stand-in for com.nhn.android.naverlogin.ui.view.OAuthLoginButton (Naver login SDK): a click runs the OAuth login and then the handler.
package com.nhn.android.naverlogin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

public class OAuthLoginButton extends ImageButton {
    private OAuthLoginHandler handler;

    public OAuthLoginButton(Context context) {
        super(context);
        init();
    }

    public OAuthLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OAuthLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OAuthLogin.getInstance().startOauthLoginActivity(getContext(), handler);
            }
        });
    }

    public void setOAuthLoginHandler(OAuthLoginHandler handler) {
        this.handler = handler;
    }
}
