/*
 * Shows the weather for the member's stored place. onCreate and the reload icon each ask the
 * server for weather with the member's sid, and a non-null result is passed on to weatherHandler.
 * The handler saves the result locally, writes the current date and time, shows the stored place's
 * city and dong, and picks an icon from the weather code. weatherCallback must be set before a
 * request is built, since each task receives it when constructed.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.network.task.WeatherTask;
import app.ui.DeviceUtil;
import app.constants.AppTables;
import app.util.LocalStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.jalrano.spaceedge.vo.Place;
import net.jalrano.spaceedge.vo.Weather;

public class WeatherInfoActivity extends LoadingActivity implements WeatherTask.WeatherListener {
    @BindView(R.id.tv_addr) public TextView tv_addr;
    @BindView(R.id.tv_date_time) public TextView tv_date_time;
    @BindView(R.id.iv_weather_icon) public ImageView iv_weather_icon;


    public WeatherTask.WeatherListener weatherCallback;
    /**
     * Runs on the looper of the thread that created the activity. The place is read from local
     * storage on every result, so a changed address shows with the next update.
     */
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            Weather w = (Weather) msg.obj;
            LocalStore.saveWeather(context, w);

            // 날짜 , 시간정보
            // Month and day, then the weekday name, then am/pm with a 12-hour time, all in the
            // default locale.
            tv_date_time.setText(new SimpleDateFormat("MM월 dd일", Locale.getDefault()).format(new Date()) + " " +
                    DeviceUtil.getWeekdayName() + " " +
                    new SimpleDateFormat("a hh:mm", Locale.getDefault()).format(new Date())
            );

            Place place = LocalStore.getPlace(context);
            // 주소
            tv_addr.setText(place.getCity() + " " + place.getDong());
            // 날씨 아이콘
            iv_weather_icon.setImageResource(AppTables.weatherIcons[Integer.parseInt(w.getNowWeather()) - 1]);

            return false;
        }
    });

    // 콜백리스너 : 버튼
    @OnClick({R.id.btn_exit, R.id.iv_reload}) public void onButtonClicked(View v) {
        vibrator.vibrate(50);

        switch (v.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            case R.id.iv_reload:
                ContentValues param = new ContentValues();
                // Sends the same request as onCreate; weatherCallback has already been set there.
                param.put("m_sid", mbrs.getSid());
                WeatherTask weatherTask = new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", param, weatherCallback);
                weatherTask.execute();
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_info);
        ButterKnife.bind(this);

        weatherCallback = this;

        ContentValues param = new ContentValues();
        param.put("m_sid", mbrs.getSid());
        WeatherTask weatherTask = new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", param, weatherCallback);
        weatherTask.execute();
    }

    @Override public void onWeatherReceived(Weather w) {
        // A null result is dropped, so the screen keeps its last values.
        if (w != null) {
            Message msg = weatherHandler.obtainMessage();
            msg.obj = w;
            weatherHandler.sendMessage(msg);
        }
    }
}
