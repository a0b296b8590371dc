/*
 * Fills a weather display: the date and weekday come from DeviceUtil, then the temperature and an
 * icon come from the first row of the local weather table. The database is opened and closed
 * within each call, so nothing is kept between calls.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.DbHelper;

import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.vo.Weather;

public class WeatherView {

    @SuppressLint("SetTextI18n")
    public void updateWeather(Context context, TextView dateTxt, TextView dayTxt, TextView tempTxt, ImageView weatherImg) {
        dateTxt.setText(DeviceUtil.getToday());

        dayTxt.setText(DeviceUtil.getWeekdayName());

        // DB에서 현재 날씨 조회
        Weather weather = null;
        int version = 1000;
        // The version value is passed to DbHelper along with the context.
        DbHelper dbHelper = new DbHelper(context, version);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        String sql = "select out_temp, out_humi, out_dust, out_ultra_dust, now_weather from weather";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        // The body ends in break, so it runs at most once and reads only the first row; an empty
        // table leaves weather null.
        while (cursor.moveToFirst()) {
            weather = new Weather();
            weather.setTemp(cursor.getString(0));       // 현재 온도
            weather.setHumi(cursor.getString(1));       // 현재 습도
            weather.setFindDust(cursor.getString(2));         // 현재 미세먼지 농도
            weather.setUltrafineDust(cursor.getString(3)); // 현재 초미세먼지 농도
            weather.setNowWeather(cursor.getString(4)); // 현재 날씨 상태
            break;
        }
        // The cursor and database are closed before any view is updated, so the UI uses only the
        // values copied into weather.
        cursor.close();

        if (sqLiteDatabase.isOpen()) {
            sqLiteDatabase.close();
        }
        dbHelper.close();

        // With no row, the temperature text and icon keep whatever they showed before.
        if (weather != null) {
            // The stored text is shown with the Celsius sign appended, so "23" becomes "23℃".
            tempTxt.setText(weather.getTemp() + "℃");
            // Codes "1" to "8" select weather1 to weather8; any other code leaves the current
            // image unchanged.
            if (weather.getNowWeather().equals("1"))
                weatherImg.setImageResource(R.drawable.weather1);
            else if (weather.getNowWeather().equals("2"))
                weatherImg.setImageResource(R.drawable.weather2);
            else if (weather.getNowWeather().equals("3"))
                weatherImg.setImageResource(R.drawable.weather3);
            else if (weather.getNowWeather().equals("4"))
                weatherImg.setImageResource(R.drawable.weather4);
            else if (weather.getNowWeather().equals("5"))
                weatherImg.setImageResource(R.drawable.weather5);
            else if (weather.getNowWeather().equals("6"))
                weatherImg.setImageResource(R.drawable.weather6);
            else if (weather.getNowWeather().equals("7"))
                weatherImg.setImageResource(R.drawable.weather7);
            else if (weather.getNowWeather().equals("8"))
                weatherImg.setImageResource(R.drawable.weather8);
        }

    }
}
