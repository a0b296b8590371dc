/*
 * Wires MainActivity's layout to its fields and click handlers. The constructor finds each view by
 * id inside source, casts it to the declared widget type and stores it on target, so target's
 * layout must contain every id before this runs. Six image buttons share target.onButtonClicked,
 * which has to tell them apart by view id. ll_menu gets its own inline handler that vibrates and
 * opens MbrInfoActivity. Nothing is kept on this object, so unbind has nothing to release.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds no state of its own; every effect of the constructor lands on target or on listeners
 * attached to views inside source.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws instead of returning null when an id is missing from source, and
   * castView throws when the view is not the expected class. A layout change that drops or retypes
   * a widget therefore fails here at bind time, not later as a null field. The quoted description
   * strings only feed those error messages.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.vp_device_list = Utils.castView(Utils.findRequiredView(source, R.id.vp_device_list, "field 'vp_device_list'"), R.id.vp_device_list, "field 'vp_device_list'", ViewPager.class);
    target.ll_space_logo_area = Utils.castView(Utils.findRequiredView(source, R.id.ll_space_logo_area, "field 'll_space_logo_area'"), R.id.ll_space_logo_area, "field 'll_space_logo_area'", LinearLayout.class);
    target.ll_remote_list = Utils.castView(Utils.findRequiredView(source, R.id.ll_remote_list, "field 'll_remote_list'"), R.id.ll_remote_list, "field 'll_remote_list'", LinearLayout.class);
    // One local is reused for each clickable widget: it is looked up once, cast into the field,
    // then given the listener, so the field and the listener always refer to the same view object.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
    target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    // A DebouncingOnClickListener ignores a tap that arrives before an earlier debounced click has
    // finished settling, so a quick double tap runs onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed through unchanged, so the handler can distinguish home,
        // inner, ai, self, prev and next only by view.getId().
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
    // The device arrows use the same routing as the bottom buttons; nothing in this binding
    // touches vp_device_list directly.
    view = Utils.findRequiredView(source, R.id.iv_device_prev, "field 'iv_device_prev' and method 'onButtonClicked'");
    target.iv_device_prev = Utils.castView(view, R.id.iv_device_prev, "field 'iv_device_prev'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_next, "field 'iv_device_next' and method 'onButtonClicked'");
    target.iv_device_next = Utils.castView(view, R.id.iv_device_next, "field 'iv_device_next'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    ImageView iv_menu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'"), R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);

    // The date, weather and sensor views from here on are only assigned, with no listeners, so
    // what they display is left entirely to target.
    target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
    target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    target.iv_temp_face_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_temp_face_icon, "field 'iv_temp_face_icon'"), R.id.iv_temp_face_icon, "field 'iv_temp_face_icon'", ImageView.class);
    target.iv_humidity_face_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_humidity_face_icon, "field 'iv_humidity_face_icon'"), R.id.iv_humidity_face_icon, "field 'iv_humidity_face_icon'", ImageView.class);
    target.iv_co2_trendbar = Utils.castView(Utils.findRequiredView(source, R.id.iv_co2_trendbar, "field 'iv_co2_trendbar'"), R.id.iv_co2_trendbar, "field 'iv_co2_trendbar'", ImageView.class);
    target.iv_fine_dust_trendbar = Utils.castView(Utils.findRequiredView(source, R.id.iv_fine_dust_trendbar, "field 'iv_fine_dust_trendbar'"), R.id.iv_fine_dust_trendbar, "field 'iv_fine_dust_trendbar'", ImageView.class);
    target.iv_ultra_fine_dust_trendbar = Utils.castView(Utils.findRequiredView(source, R.id.iv_ultra_fine_dust_trendbar, "field 'iv_ultra_fine_dust_trendbar'"), R.id.iv_ultra_fine_dust_trendbar, "field 'iv_ultra_fine_dust_trendbar'", ImageView.class);
    target.iv_voc_trendbar = Utils.castView(Utils.findRequiredView(source, R.id.iv_voc_trendbar, "field 'iv_voc_trendbar'"), R.id.iv_voc_trendbar, "field 'iv_voc_trendbar'", ImageView.class);
    target.tv_co2_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_co2_value, "field 'tv_co2_value'"), R.id.tv_co2_value, "field 'tv_co2_value'", TextView.class);
    target.tv_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_fine_dust_value, "field 'tv_fine_dust_value'"), R.id.tv_fine_dust_value, "field 'tv_fine_dust_value'", TextView.class);
    target.tv_ultra_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_ultra_fine_dust_value, "field 'tv_ultra_fine_dust_value'"), R.id.tv_ultra_fine_dust_value, "field 'tv_ultra_fine_dust_value'", TextView.class);
    target.tv_voc_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_voc_value, "field 'tv_voc_value'"), R.id.tv_voc_value, "field 'tv_voc_value'", TextView.class);
    target.tv_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_temp, "field 'tv_temp'"), R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_humidity = Utils.castView(Utils.findRequiredView(source, R.id.tv_humidity, "field 'tv_humidity'"), R.id.tv_humidity, "field 'tv_humidity'", TextView.class);

    // ll_menu gets a listener but no field, because only its click matters.
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'onTopButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target.vibrator and target.context are read when the click happens, not at bind time, so
        // both must be set on target before the first tap on ll_menu.
        target.vibrator.vibrate(50L);
        // This check always passes, because this listener is attached only to the ll_menu view.
        if (view.getId() == R.id.ll_menu) {
          Intent intent = new Intent(target.context, MbrInfoActivity.class);
          // With SINGLE_TOP plus CLEAR_TOP, an MbrInfoActivity already on the back stack is
          // brought forward, with the activities above it removed, instead of a second copy being
          // stacked.
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          target.startActivity(intent);
          // Must come after startActivity to apply. The new screen slides in from the left while
          // this one holds, mirroring the slide_out_left that MbrInfoActivity uses when it closes.
          target.overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
        }
      }
    });
  }

  /**
   * Empty because the constructor keeps no references; views and listeners stay attached to target
   * and source.
   */
  @Override
  public void unbind() {
  }
}
