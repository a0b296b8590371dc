/*
 * Binds ForgotPwActivity's title and email fields by id, with type checks. It routes clicks on
 * ll_btn_next to onButtonClicked through a debouncing listener, so a fast repeat tap is ignored.
 * unbind releases nothing.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPwActivity_ViewBinding implements Unbinder {

    public ForgotPwActivity_ViewBinding(ForgotPwActivity target, View source) {

        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.et_email = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_next, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
