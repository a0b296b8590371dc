/*
 * Connects RemoteDeleteListActivity's layout to its annotated fields and its click method. Six
 * header and list views are looked up by id and cast to their declared types. The four tab
 * buttons, ll_del_btn and tv_cancel all forward their clicks to onButtonClicked. The activity
 * reaches this through ButterKnife.bind in onCreate, which must come after setContentView so that
 * source holds these ids.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteDeleteListActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of the wrong type throws here, naming the field or method in the
   * message, so the layout and the fields must stay in step.
   */
  public RemoteDeleteListActivity_ViewBinding(final RemoteDeleteListActivity target, View source) {
    target.lv_remote_list = Utils.castView(Utils.findRequiredView(source, R.id.lv_remote_list, "field 'lv_remote_list'"), R.id.lv_remote_list, "field 'lv_remote_list'", ListView.class);
    target.tv_space_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_space_name, "field 'tv_space_name'"), R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
    target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
    target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    // Each tab button is both stored in a field and given a listener, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
    target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap runs onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_inner, "field 'iv_btn_inner' and method 'onButtonClicked'");
    target.iv_btn_inner = Utils.castView(view, R.id.iv_btn_inner, "field 'iv_btn_inner'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai, "field 'iv_btn_ai' and method 'onButtonClicked'");
    target.iv_btn_ai = Utils.castView(view, R.id.iv_btn_ai, "field 'iv_btn_ai'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_self, "field 'iv_btn_self' and method 'onButtonClicked'");
    target.iv_btn_self = Utils.castView(view, R.id.iv_btn_self, "field 'iv_btn_self'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // ll_del_btn and tv_cancel only get listeners; no field holds them.
    view = Utils.findRequiredView(source, R.id.ll_del_btn, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  /**
   * Empty, so the fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
