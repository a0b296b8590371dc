/*
 * Binds RemoteControlActivity's view fields from its layout and sends taps on iv_remote_set,
 * iv_btn_home, iv_btn_inner, iv_btn_ai, iv_btn_self and iv_remote_list to one onButtonClicked
 * method. It assigns the space and remote name labels, the default area, fifteen remote button
 * images, text labels for buttons 7 through 15, the weather and date views and the header, with
 * the listener setup interleaved among them. Lookups run in source order and the first missing id
 * or wrong type throws, so a layout that does not match leaves the target only partly filled.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteControlActivity_ViewBinding implements Unbinder {
    /**
     * The constructor does all the work: source is the view tree searched for each id, and target
     * receives the fields and the click routing.
     */
    public RemoteControlActivity_ViewBinding(final RemoteControlActivity target, View source) {
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout, so a renamed id fails at bind time rather than later.
        target.tv_space_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_space_name, "field 'tv_space_name'"), R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
        target.tv_remote_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_name, "field 'tv_remote_name'"), R.id.tv_remote_name, "field 'tv_remote_name'", TextView.class);
        target.ll_default_area = Utils.castView(Utils.findRequiredView(source, R.id.ll_default_area, "field 'll_default_area'"), R.id.ll_default_area, "field 'll_default_area'", LinearLayout.class);
        // remote_btn1 to remote_btn15 must all be ImageViews; a view of another type with the same
        // id fails the cast here instead of in the activity.
        target.remote_btn1 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn1, "field 'remote_btn1'"), R.id.remote_btn1, "field 'remote_btn1'", ImageView.class);
        target.remote_btn2 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn2, "field 'remote_btn2'"), R.id.remote_btn2, "field 'remote_btn2'", ImageView.class);
        target.remote_btn3 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn3, "field 'remote_btn3'"), R.id.remote_btn3, "field 'remote_btn3'", ImageView.class);
        target.remote_btn4 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn4, "field 'remote_btn4'"), R.id.remote_btn4, "field 'remote_btn4'", ImageView.class);
        target.remote_btn5 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn5, "field 'remote_btn5'"), R.id.remote_btn5, "field 'remote_btn5'", ImageView.class);
        target.remote_btn6 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn6, "field 'remote_btn6'"), R.id.remote_btn6, "field 'remote_btn6'", ImageView.class);
        target.remote_btn7 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn7, "field 'remote_btn7'"), R.id.remote_btn7, "field 'remote_btn7'", ImageView.class);
        target.remote_btn8 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn8, "field 'remote_btn8'"), R.id.remote_btn8, "field 'remote_btn8'", ImageView.class);
        target.remote_btn9 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn9, "field 'remote_btn9'"), R.id.remote_btn9, "field 'remote_btn9'", ImageView.class);
        target.remote_btn10 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn10, "field 'remote_btn10'"), R.id.remote_btn10, "field 'remote_btn10'", ImageView.class);
        target.remote_btn11 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn11, "field 'remote_btn11'"), R.id.remote_btn11, "field 'remote_btn11'", ImageView.class);
        target.remote_btn12 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn12, "field 'remote_btn12'"), R.id.remote_btn12, "field 'remote_btn12'", ImageView.class);
        target.remote_btn13 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn13, "field 'remote_btn13'"), R.id.remote_btn13, "field 'remote_btn13'", ImageView.class);
        target.remote_btn14 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn14, "field 'remote_btn14'"), R.id.remote_btn14, "field 'remote_btn14'", ImageView.class);
        target.remote_btn15 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn15, "field 'remote_btn15'"), R.id.remote_btn15, "field 'remote_btn15'", ImageView.class);
        // Text labels are bound only for buttons 7 to 15; buttons 1 to 6 have an image field alone
        // in this binding.
        target.tv_remote_btn7 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn7, "field 'tv_remote_btn7'"), R.id.tv_remote_btn7, "field 'tv_remote_btn7'", TextView.class);
        target.tv_remote_btn8 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn8, "field 'tv_remote_btn8'"), R.id.tv_remote_btn8, "field 'tv_remote_btn8'", TextView.class);
        target.tv_remote_btn9 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn9, "field 'tv_remote_btn9'"), R.id.tv_remote_btn9, "field 'tv_remote_btn9'", TextView.class);
        target.tv_remote_btn10 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn10, "field 'tv_remote_btn10'"), R.id.tv_remote_btn10, "field 'tv_remote_btn10'", TextView.class);
        target.tv_remote_btn11 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn11, "field 'tv_remote_btn11'"), R.id.tv_remote_btn11, "field 'tv_remote_btn11'", TextView.class);
        target.tv_remote_btn12 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn12, "field 'tv_remote_btn12'"), R.id.tv_remote_btn12, "field 'tv_remote_btn12'", TextView.class);
        target.tv_remote_btn13 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn13, "field 'tv_remote_btn13'"), R.id.tv_remote_btn13, "field 'tv_remote_btn13'", TextView.class);
        target.tv_remote_btn14 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn14, "field 'tv_remote_btn14'"), R.id.tv_remote_btn14, "field 'tv_remote_btn14'", TextView.class);
        target.tv_remote_btn15 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn15, "field 'tv_remote_btn15'"), R.id.tv_remote_btn15, "field 'tv_remote_btn15'", TextView.class);

        View view;
        // iv_remote_set is type-checked but never assigned, so the activity can reach it only
        // through the View passed to onButtonClicked.
        view = Utils.findRequiredView(source, R.id.iv_remote_set, "field 'iv_remote_set' and method 'onButtonClicked'");
        Utils.castView(view, R.id.iv_remote_set, "field 'iv_remote_set'", ImageView.class);

        // Every listener in this binding forwards to the same onButtonClicked, so the activity
        // must tell the controls apart by view id. Debouncing drops a tap that arrives before an
        // earlier debounced tap is released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        // The weather, date and day-of-week views are bound for display only and get no listeners
        // here.
        target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
        target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
        target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
        // Unlike iv_remote_set, iv_btn_home, iv_btn_inner, iv_btn_ai and iv_btn_self are both
        // stored on the target and given listeners, so the activity can change them as well as
        // receive their taps.
        target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_btn_inner, "field 'iv_btn_inner' and method 'onButtonClicked'");
        target.iv_btn_inner = Utils.castView(view, R.id.iv_btn_inner, "field 'iv_btn_inner'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_btn_ai, "field 'iv_btn_ai' and method 'onButtonClicked'");
        target.iv_btn_ai = Utils.castView(view, R.id.iv_btn_ai, "field 'iv_btn_ai'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_btn_self, "field 'iv_btn_self' and method 'onButtonClicked'");
        target.iv_btn_self = Utils.castView(view, R.id.iv_btn_self, "field 'iv_btn_self'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });

        // remote_control_header is kept as a plain View with no cast, so any view type with that
        // id is accepted.
        target.remote_control_header = Utils.findRequiredView(source, R.id.remote_control_header, "field 'remote_control_header'");

        // iv_remote_list gets a listener but is never stored on the target, and its type is not
        // checked.
        view = Utils.findRequiredView(source, R.id.iv_remote_list, "method 'onButtonClicked'");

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
