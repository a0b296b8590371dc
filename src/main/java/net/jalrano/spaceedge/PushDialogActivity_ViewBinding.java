/*
 * Binds PushDialogActivity's title, content and checkbox fields from the layout, and routes the
 * left and right button clicks to its onClick. ButterKnife.bind creates it in onCreate, and each
 * required view must exist and be of the cast type.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PushDialogActivity_ViewBinding implements Unbinder {
    public PushDialogActivity_ViewBinding(PushDialogActivity target, View source) {
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.txt_content = Utils.castView(Utils.findRequiredView(source, R.id.txt_content, "field 'txt_content'"), R.id.txt_content, "field 'txt_content'", TextView.class);
        target.cb_alarm_check = Utils.castView(Utils.findRequiredView(source, R.id.cb_alarm_check, "field 'cb_alarm_check'"), R.id.cb_alarm_check, "field 'cb_alarm_check'", CheckBox.class);
        View view;
        // Each button is cast to Button to check its type. The click listener is attached to the
        // found view, and onClick then tells the buttons apart by id.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        Button btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
        Button btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Does nothing, so the bound fields and listeners stay in place.
     */
    @Override
    public void unbind() {}
}
