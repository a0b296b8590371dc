/*
 * Wires RemoteBtnRegActivity to its layout: it assigns txt_title and et_btn_name, checks that
 * ll_next is a LinearLayout, and sends taps on ll_next and btn_exit to onButtonClicked. Each
 * lookup throws while the binding is being built if the layout lacks the id or the view has the
 * wrong type.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteBtnRegActivity_ViewBinding implements Unbinder {
    public RemoteBtnRegActivity_ViewBinding(final RemoteBtnRegActivity target, View source) {
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onButtonClicked'");
        // ll_next is type-checked but never stored on the target; only its click listener is kept.
        Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);

        // The debouncing listener ignores a tap that arrives before an earlier debounced tap has
        // been released on the main thread, so a quick double tap on next does not start two
        // tasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        target.et_btn_name = Utils.castView(Utils.findRequiredView(source, R.id.et_btn_name, "field 'et_btn_name'"), R.id.et_btn_name, "field 'et_btn_name'", EditText.class);

        // btn_exit is only looked up to attach the listener; the activity sees it only as the View
        // passed to onButtonClicked.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
