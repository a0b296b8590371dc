/*
 * Connects HomeActivity's bound fields and click handlers to views found under a given root view.
 * Each field's view is looked up by id and cast to the field's type. Three clickable views get
 * debouncing listeners: two forward to onButtonClicked, and the menu view opens the member info
 * screen directly from here.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every id listed here.
    target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
    target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    target.iv_space_logo = Utils.castView(Utils.findRequiredView(source, R.id.iv_space_logo, "field 'iv_space_logo'"), R.id.iv_space_logo, "field 'iv_space_logo'", ImageView.class);
    target.tv_space_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_space_name, "field 'tv_space_name'"), R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
    target.tv_empty_comment = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tv_empty_comment'"), R.id.tv_empty_comment, "field 'tv_empty_comment'", TextView.class);
    target.lv_device_list = Utils.castView(Utils.findRequiredView(source, R.id.lv_device_list, "field 'lv_device_list'"), R.id.lv_device_list, "field 'lv_device_list'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_device, "method 'onButtonClicked'");
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so
    // quick double taps start a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weather_info, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'onTopButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The menu action runs here instead of calling a method on the activity: it vibrates for
        // 50 ms, then opens MbrInfoActivity only when the clicked id is ll_menu.
        HomeActivity activity = target;
        activity.vibrator.vibrate(50L);
        if (v.getId() == R.id.ll_menu) {
          Intent intent = new Intent(activity.context, MbrInfoActivity.class);
          // CLEAR_TOP together with SINGLE_TOP brings back an existing MbrInfoActivity in the task
          // and removes the activities above it, instead of stacking another copy.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          activity.startActivity(intent);
          // Slide Animation
          activity.overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
