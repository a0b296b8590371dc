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
  public AiMainActivity_ViewBinding(final AiMainActivity paramAiMainActivity, View paramView)
  {
    paramAiMainActivity.tgbtn_onoff = Utils.castView(Utils.findRequiredView(paramView, R.id.tgbtn_onoff, "field 'tgbtn_onoff'"), R.id.tgbtn_onoff, "field 'tgbtn_onoff'", ToggleButton.class);
    paramAiMainActivity.lv_status_view = Utils.castView(Utils.findRequiredView(paramView, R.id.lv_status_view, "field 'lv_status_view'"), R.id.lv_status_view, "field 'lv_status_view'", ListView.class);
    paramAiMainActivity.ll_space_logo_area = Utils.castView(Utils.findRequiredView(paramView, R.id.ll_space_logo_area, "field 'll_space_logo_area'"), R.id.ll_space_logo_area, "field 'll_space_logo_area'", LinearLayout.class);
    paramAiMainActivity.iv_temp = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_temp, "field 'iv_temp'"), R.id.iv_temp, "field 'iv_temp'", ImageView.class);
    paramAiMainActivity.iv_hum = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_hum, "field 'iv_hum'"), R.id.iv_hum, "field 'iv_hum'", ImageView.class);
    paramAiMainActivity.iv_co2 = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_co2, "field 'iv_co2'"), R.id.iv_co2, "field 'iv_co2'", ImageView.class);
    paramAiMainActivity.iv_pm10 = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_pm10, "field 'iv_pm10'"), R.id.iv_pm10, "field 'iv_pm10'", ImageView.class);
    paramAiMainActivity.iv_pm2_5 = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_pm2_5, "field 'iv_pm2_5'"), R.id.iv_pm2_5, "field 'iv_pm2_5'", ImageView.class);
    paramAiMainActivity.iv_ai_off_text = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_ai_off_text, "field 'iv_ai_off_text'"), R.id.iv_ai_off_text, "field 'iv_ai_off_text'", ImageView.class);
    View localView1 = Utils.findRequiredView(paramView, R.id.iv_btn_cold, "field 'iv_btn_cold' and method 'onTopButtonClicked'");
    paramAiMainActivity.iv_btn_cold = Utils.castView(localView1, R.id.iv_btn_cold, "field 'iv_btn_cold'", ImageView.class);
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onTopButtonClicked(paramView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, R.id.iv_btn_hot, "field 'iv_btn_hot' and method 'onTopButtonClicked'");
    paramAiMainActivity.iv_btn_hot = Utils.castView(localView2, R.id.iv_btn_hot, "field 'iv_btn_hot'", ImageView.class);
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onTopButtonClicked(paramView);
      }
    });
    paramAiMainActivity.iv_status_bg = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_status_bg, "field 'iv_status_bg'"), R.id.iv_status_bg, "field 'iv_status_bg'", ImageView.class);
    paramAiMainActivity.iv_weather_icon = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_weather_icon, "field 'iv_weather_icon'"), R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    paramAiMainActivity.tv_date = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
    paramAiMainActivity.tv_dayoftheweek = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'"), R.id.tv_dayoftheweek, "field 'tv_dayoftheweek'", TextView.class);
    paramAiMainActivity.tv_weather_temp = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_weather_temp, "field 'tv_weather_temp'"), R.id.tv_weather_temp, "field 'tv_weather_temp'", TextView.class);
    View localView3 = Utils.findRequiredView(paramView, R.id.iv_btn_home, "field 'iv_btn_home' and method 'onButtonClicked'");
    paramAiMainActivity.iv_btn_home = Utils.castView(localView3, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    localView3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onButtonClicked(paramView);
      }
    });
    View localView4 = Utils.findRequiredView(paramView, R.id.iv_btn_inner, "field 'iv_btn_inner' and method 'onButtonClicked'");
    paramAiMainActivity.iv_btn_inner = Utils.castView(localView4, R.id.iv_btn_inner, "field 'iv_btn_inner'", ImageView.class);
    localView4.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onButtonClicked(paramView);
      }
    });
    View localView5 = Utils.findRequiredView(paramView, R.id.iv_btn_ai, "field 'iv_btn_ai' and method 'onButtonClicked'");
    paramAiMainActivity.iv_btn_ai = Utils.castView(localView5, R.id.iv_btn_ai, "field 'iv_btn_ai'", ImageView.class);
    localView5.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onButtonClicked(paramView);
      }
    });
    View localView6 = Utils.findRequiredView(paramView, R.id.iv_btn_self, "field 'iv_btn_self' and method 'onButtonClicked'");
    paramAiMainActivity.iv_btn_self = Utils.castView(localView6, R.id.iv_btn_self, "field 'iv_btn_self'", ImageView.class);
    localView6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onButtonClicked(paramView);
      }
    });
    paramAiMainActivity.tv_device_name = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_device_name, "field 'tv_device_name'"), R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    paramAiMainActivity.tv_ai_mode = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_ai_mode, "field 'tv_ai_mode'"), R.id.tv_ai_mode, "field 'tv_ai_mode'", TextView.class);
    paramAiMainActivity.ll_3step_button = Utils.castView(Utils.findRequiredView(paramView, R.id.ll_3step_button, "field 'll_3step_button'"), R.id.ll_3step_button, "field 'll_3step_button'", LinearLayout.class);
    View localView7 = Utils.findRequiredView(paramView, R.id.ll_menu, "method 'onTopButtonClicked'");
    localView7.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAiMainActivity.onTopButtonClicked(paramView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
