package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

public class ForgotPwActivity_ViewBinding implements Unbinder {

    public ForgotPwActivity_ViewBinding(ForgotPwActivity target, View source) {

        target.txt_title = c_2.a(c_2.b(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.et_email = c_2.a(c_2.b(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        View view1;
        view1 = c_2.b(source, R.id.ll_btn_next, "method 'onButtonClicked'");
        view1.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onButtonClicked(p0);
            }
        });

    }


}
