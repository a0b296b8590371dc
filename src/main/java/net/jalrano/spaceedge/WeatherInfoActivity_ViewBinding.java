/*
 * Binds a WeatherInfoActivity to its inflated layout in ButterKnife's generated style. The
 * constructor finds each view by id under the source view and checks its widget type, stores three
 * of them on the target's fields, and attaches click handling to two buttons. Every lookup goes
 * through findRequiredView, so construction fails with an error naming the field or method if any
 * listed id is missing from the layout. castView fails the same way if a view has a different
 * type.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WeatherInfoActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can still call it after the constructor returns;
   * source must be a root that contains every id looked up below.
   */
  public WeatherInfoActivity_ViewBinding(final WeatherInfoActivity target, View source) {
    // The class given to castView must match the widget in the XML; a view with this id that is
    // not a TextView makes binding fail here.
    target.tv_addr = Utils.castView(Utils.findRequiredView(source, R.id.tv_addr, "field 'tv_addr'"), R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_date_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'"), R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    // These views are looked up and type-checked but not kept on the target
    TextView tv_humidity = Utils.castView(Utils.findRequiredView(source, R.id.tv_humidity, "field 'tv_humidity'"), R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
    TextView tv_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_temp, "field 'tv_temp'"), R.id.tv_temp, "field 'tv_temp'", TextView.class);
    TextView tv_fine_dust_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_fine_dust_title, "field 'tv_fine_dust_title'"), R.id.tv_fine_dust_title, "field 'tv_fine_dust_title'", TextView.class);
    LinearLayout ll_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.ll_fine_dust_value, "field 'll_fine_dust_value'"), R.id.ll_fine_dust_value, "field 'll_fine_dust_value'", LinearLayout.class);
    TextView tv_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_fine_dust_value, "field 'tv_fine_dust_value'"), R.id.tv_fine_dust_value, "field 'tv_fine_dust_value'", TextView.class);
    TextView tv_ultra_fine_dust_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_ultra_fine_dust_title, "field 'tv_ultra_fine_dust_title'"), R.id.tv_ultra_fine_dust_title, "field 'tv_ultra_fine_dust_title'", TextView.class);
    LinearLayout ll_ultra_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.ll_ultra_fine_dust_value, "field 'll_ultra_fine_dust_value'"), R.id.ll_ultra_fine_dust_value, "field 'll_ultra_fine_dust_value'", LinearLayout.class);
    TextView tv_ultra_fine_dust_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_ultra_fine_dust_value, "field 'tv_ultra_fine_dust_value'"), R.id.tv_ultra_fine_dust_value, "field 'tv_ultra_fine_dust_value'", TextView.class);
    // Both buttons call the same onButtonClicked, which must tell them apart by the view it
    // receives, for example by its id. The debouncing listener drops a second click delivered in
    // quick succession.
    Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    Utils.findRequiredView(source, R.id.iv_reload, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
