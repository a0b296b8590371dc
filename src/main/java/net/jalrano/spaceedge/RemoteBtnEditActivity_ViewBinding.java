/*
 * Binds RemoteBtnEditActivity's title and name fields from the inflated layout, and routes the
 * delete, save and exit clicks to onButtonClicked, which separates them by view id.
 * ButterKnife.bind creates it in onCreate, and a missing id or wrong view type fails there.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteBtnEditActivity_ViewBinding implements Unbinder {
    public RemoteBtnEditActivity_ViewBinding(RemoteBtnEditActivity target, View source) {
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.et_btn_name = Utils.castView(Utils.findRequiredView(source, R.id.et_btn_name, "field 'et_btn_name'"), R.id.et_btn_name, "field 'et_btn_name'", EditText.class);
        // Listeners are set directly on the found views, because the activity has no button
        // fields.
        Utils.findRequiredView(source, R.id.btn_delete, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
    }

    /**
     * Does nothing, so the bound fields and listeners stay set.
     */
    @Override
    public void unbind() {}
}
