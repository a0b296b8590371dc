/*
 * Binds the AI main screen's layout to AiMainActivity. It fills the target's view fields in one
 * pass and attaches click listeners: the cold, hot and menu taps go to onTopButtonClicked, and the
 * home, inner, ai and self taps go to onButtonClicked. Every view is required, so the constructor
 * throws on the first id the layout lacks or whose view has the wrong type, and the later fields
 * stay unset. The activity's fields are ready only after the constructor returns.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AiMainActivity_ViewBinding implements Unbinder
{
  public AiMainActivity_ViewBinding(final AiMainActivity target, View source)
  {
    // findRequiredView fails when the id is missing, and castView fails when the view is not a
    // ToggleButton; the quoted text only names the member in the error message.
    target.tgbtn_onoff = Utils.castView(Utils.findRequiredView(source, R.id.tgbtn_onoff, "field 'tgbtn_onoff'"), R.id.tgbtn_onoff, "field 'tgbtn_onoff'", ToggleButton.class);
    target.lv_status_view = Utils.castView(Utils.findRequiredView(source, R.id.lv_status_view, "field 'lv_status_view'"), R.id.lv_status_view, "field 'lv_status_view'", ListView.class);
    target.ll_space_logo_area = Utils.castView(Utils.findRequiredView(source, R.id.ll_space_logo_area, "field 'll_space_logo_area'"), R.id.ll_space_logo_area, "field 'll_space_logo_area'", LinearLayout.class);
    // The sensor image views are plain fields and get no listeners.
    target.iv_temp = Utils.castView(Utils.findRequiredView(source, R.id.iv_temp, "field 'iv_temp'"), R.id.iv_temp, "field 'iv_temp'", ImageView.class);
    target.iv_hum = Utils.castView(Utils.findRequiredView(source, R.id.iv_hum, "field 'iv_hum'"), R.id.iv_hum, "field 'iv_hum'", ImageView.class);
    target.iv_co2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_co2, "field 'iv_co2'"), R.id.iv_co2, "field 'iv_co2'", ImageView.class);
    target.iv_pm10 = Utils.castView(Utils.findRequiredView(source, R.id.iv_pm10, "field 'iv_pm10'"), R.id.iv_pm10, "field 'iv_pm10'", ImageView.class);
    target.iv_pm2_5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_pm2_5, "field 'iv_pm2_5'"), R.id.iv_pm2_5, "field 'iv_pm2_5'", ImageView.class);
    target.iv_ai_off_text = Utils.castView(Utils.findRequiredView(source, R.id.iv_ai_off_text, "field 'iv_ai_off_text'"), R.id.iv_ai_off_text, "field 'iv_ai_off_text'", ImageView.class);
    // The cold button is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    View coldView = Utils.findRequiredView(source, R.id.iv_btn_cold, "field 'iv_btn_cold' and method 'onTopButtonClicked'");
    target.iv_btn_cold = Utils.castView(coldView, R.id.iv_btn_cold, "field 'iv_btn_cold'", ImageView.class);
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and turns
    // it back on at the next main-thread pass. A second tap on any bound view before then is
    // dropped.
    coldView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onTopButtonClicked(view);
      }
    });
    // Hot shares the handler with cold; onTopButtonClicked receives the tapped view to tell them
    // apart.
    View hotView = Utils.findRequiredView(source, R.id.iv_btn_hot, "field 'iv_btn_hot' and method 'onTopButtonClicked'");
    target.iv_btn_hot = Utils.castView(hotView, R.id.iv_btn_hot, "field 'iv_btn_hot'", ImageView.class);
    hotView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onTopButtonClicked(view);
      }
    });
    // Display-only views; only the required lookup and the type check apply to them.
    target.iv_status_bg = Utils.castView(Utils.findRequiredView(source, R.id.iv_status_bg, "field 'iv_status_bg'"), R.id.iv_status_bg, "field 'iv_status_bg'", ImageView.class);
    target.iv_weather_icon = Utils.castView(Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
    target.tv_weather_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    // Home, inner, ai and self form a second group, all routed to onButtonClicked rather than
    // onTopButtonClicked.
    View homeView = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
    target.iv_btn_home = Utils.castView(homeView, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    homeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onButtonClicked(view);
      }
    });
    View innerView = Utils.findRequiredView(source, R.id.iv_btn_inner, "field 'iv_btn_inner' and method 'onButtonClicked'");
    target.iv_btn_inner = Utils.castView(innerView, R.id.iv_btn_inner, "field 'iv_btn_inner'", ImageView.class);
    innerView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onButtonClicked(view);
      }
    });
    View aiView = Utils.findRequiredView(source, R.id.iv_btn_ai, "field 'iv_btn_ai' and method 'onButtonClicked'");
    target.iv_btn_ai = Utils.castView(aiView, R.id.iv_btn_ai, "field 'iv_btn_ai'", ImageView.class);
    aiView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onButtonClicked(view);
      }
    });
    View selfView = Utils.findRequiredView(source, R.id.iv_btn_self, "field 'iv_btn_self' and method 'onButtonClicked'");
    target.iv_btn_self = Utils.castView(selfView, R.id.iv_btn_self, "field 'iv_btn_self'", ImageView.class);
    selfView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onButtonClicked(view);
      }
    });
    // Plain display fields, bound without listeners.
    target.tv_device_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_name, "field 'tv_device_name'"), R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_ai_mode = Utils.castView(Utils.findRequiredView(source, R.id.tv_ai_mode, "field 'tv_ai_mode'"), R.id.tv_ai_mode, "field 'tv_ai_mode'", TextView.class);
    target.ll_3step_button = Utils.castView(Utils.findRequiredView(source, R.id.ll_3step_button, "field 'll_3step_button'"), R.id.ll_3step_button, "field 'll_3step_button'", LinearLayout.class);
    // ll_menu gets a listener but no field, so the activity can't reach this view through the
    // binding.
    View menuView = Utils.findRequiredView(source, R.id.ll_menu, "method 'onTopButtonClicked'");
    menuView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onTopButtonClicked(view);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners remain set after unbind.
   */
  @Override
  public void unbind() {
  }
}
