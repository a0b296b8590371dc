/*
 * Has no view fields to assign; it only finds ll_btn_ok, failing if it is absent, and forwards its
 * debounced clicks to onButtonClicked, which finishes the activity.
 */
package net.jalrano.spaceedge;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPwSendedActivity_ViewBinding implements Unbinder {

    public ForgotPwSendedActivity_ViewBinding(ForgotPwSendedActivity target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_ok, "method 'onButtonClicked'");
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
