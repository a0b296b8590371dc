/*
 * Wires RemoteBtnRegEtcActivity to its layout: it assigns the title, the three power button rows
 * and the comment image. It then sends taps on exit, power on, power off, power toggle and save to
 * the single onButtonClicked, which tells them apart by view id. Every id must exist in the layout
 * with the expected type, or the binding throws before the remaining listeners are attached.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteBtnRegEtcActivity_ViewBinding implements Unbinder {
    public RemoteBtnRegEtcActivity_ViewBinding(final RemoteBtnRegEtcActivity target, View source) {
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        // The three power rows must be LinearLayouts, because onCreate toggles their visibility
        // right after binding, based on fac type.
        target.ll_power_onoff = Utils.castView(Utils.findRequiredView(source, R.id.ll_power_onoff, "field 'll_power_onoff'"), R.id.ll_power_onoff, "field 'll_power_onoff'", LinearLayout.class);
        target.ll_power_on = Utils.castView(Utils.findRequiredView(source, R.id.ll_power_on, "field 'll_power_on'"), R.id.ll_power_on, "field 'll_power_on'", LinearLayout.class);
        target.ll_power_off = Utils.castView(Utils.findRequiredView(source, R.id.ll_power_off, "field 'll_power_off'"), R.id.ll_power_off, "field 'll_power_off'", LinearLayout.class);
        target.iv_comment = Utils.castView(Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment'"), R.id.iv_comment, "field 'iv_comment'", ImageView.class);

        View view;
        // None of the five click targets is stored on the target; the activity reaches them only
        // through the View passed to onButtonClicked.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");

        // Debouncing drops a tap that lands before an earlier debounced tap is released on the
        // main thread, so quick repeat taps on a power button do not send two prepare requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_power_on, "method 'onButtonClicked'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_power_off, "method 'onButtonClicked'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_power_onoff, "method 'onButtonClicked'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        // ll_save has to stay among the routed views, or the save case in onButtonClicked can
        // never be reached.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'");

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
