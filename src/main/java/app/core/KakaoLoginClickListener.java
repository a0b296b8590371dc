package app.core;

import android.view.View;

import net.jalrano.spaceedge.LoginActivity;

public final class KakaoLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public KakaoLoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.vibrator.vibrate(50);
        activity.naverCommon.j(d.f.a.g_2.KAKAO_LOGIN_ALL, new d.f.a.v.e_2(activity), null, null, null, null);
    }
    
} //-- End of class
