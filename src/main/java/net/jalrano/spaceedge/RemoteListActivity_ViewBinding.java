/*
 * Looks up each view of a RemoteListActivity in the given root view, casts it, stores it in the
 * activity's public fields and attaches click listeners, all inside the constructor. Most
 * clickable views, including the add, delete and four bottom icons, route to the activity's single
 * onButtonClicked, which must tell them apart by view ID. The menu row instead runs its own
 * navigation code inline. The constructor must run after the layout holding every listed ID is
 * inflated, because a missing ID makes findRequiredView throw with the quoted description in its
 * message.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteListActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredView call fails at once rather than returning null, and castView checks the
     * view's class, so a layout change that drops or retypes a view shows up here at bind time
     * instead of as a later NullPointerException.
     */
    public RemoteListActivity_ViewBinding(final RemoteListActivity target, View source) {
        target.lv_remote_list = Utils.castView(Utils.findRequiredView(source, R.id.lv_remote_list, "field 'lv_remote_list'"), R.id.lv_remote_list, "field 'lv_remote_list'", ListView.class);
        target.sv_remote_list = Utils.castView(Utils.findRequiredView(source, R.id.sv_remote_list, "field 'sv_remote_list'"), R.id.sv_remote_list, "field 'sv_remote_list'", ScrollView.class);
        target.ll_add_remote = Utils.castView(Utils.findRequiredView(source, R.id.ll_add_remote, "field 'll_add_remote'"), R.id.ll_add_remote, "field 'll_add_remote'", LinearLayout.class);
        target.tv_space_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_space_name, "field 'tv_space_name'"), R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
        // The looked-up view is kept in view so that it can be stored in the field and also given
        // the click listener; later buttons reuse the same variable.
        View view = Utils.findRequiredView(source, R.id.tv_add_remote, "field 'tv_add_remote' and method 'onButtonClicked'");
        target.tv_add_remote = Utils.castView(view, R.id.tv_add_remote, "field 'tv_add_remote'", TextView.class);
        // The debouncing wrapper drops a second click that arrives before the first has been
        // dispatched, so a fast double tap calls onButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
        target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
        target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
        target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_inner, "field 'iv_btn_inner' and method 'onButtonClicked'");
        target.iv_btn_inner = Utils.castView(view, R.id.iv_btn_inner, "field 'iv_btn_inner'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_ai, "field 'iv_btn_ai' and method 'onButtonClicked'");
        target.iv_btn_ai = Utils.castView(view, R.id.iv_btn_ai, "field 'iv_btn_ai'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_self, "field 'iv_btn_self' and method 'onButtonClicked'");
        target.iv_btn_self = Utils.castView(view, R.id.iv_btn_self, "field 'iv_btn_self'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        // Only a listener is attached here; the menu row has no field in the activity.
        Utils.findRequiredView(source, R.id.ll_menu, "method 'onTopButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                RemoteListActivity activity = target;
                // Reads vibrator and context from the activity, so both must be set before the row
                // can be clicked; the tap vibrates for 50 ms before navigating.
                activity.vibrator.vibrate(50L);
                if (p.getId() == R.id.ll_menu) {
                    Intent intent = new Intent(activity.context, MbrInfoActivity.class);
                    // SINGLE_TOP with CLEAR_TOP reuses a MbrInfoActivity already in the task and
                    // closes anything above it, instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    // Slides the new screen in from the left while the current one stays still.
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
                }
            }
        });
        Utils.findRequiredView(source, R.id.ll_del_btn, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
        Utils.findRequiredView(source, R.id.iv_add_remote, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onButtonClicked(p);
            }
        });
    }

    /**
     * Clears no references: the activity's fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
