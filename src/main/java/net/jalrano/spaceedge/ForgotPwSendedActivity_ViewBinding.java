package net.jalrano.spaceedge;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

public class ForgotPwSendedActivity_ViewBinding implements Unbinder {

    public ForgotPwSendedActivity_ViewBinding(ForgotPwSendedActivity target, View source) {

        View view1;
        view1 = c_2.b(source, R.id.ll_btn_ok, "method 'onButtonClicked'");
        view1.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onButtonClicked(p0);
            }
        });

    }


}
