/*
 * Keeps the signed-in member, the place and the last weather as single rows in the app database,
 * and publishes messages to the hub over MQTT. Each database method opens its own DbHelper, does
 * one read or one delete-then-insert, and closes it again, so no connection is shared between
 * calls. send is fire-and-forget: it returns at once, and its result is visible only in the log.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import app.constants.ServerAddress;
import app.db.DbHelper;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Place;
import net.jalrano.spaceedge.vo.Weather;

/**
 * The local store (the single rows of the mbrs, place and weather tables) and the MQTT publish to
 * the hub.
 */
public class LocalStore {

    private static final String TAG = "LocalStore";

    /** Replaces the mbrs row with the given member; a null member only clears the row. */
    public static void saveMbrs(Context context, Mbrs m) {
        DbHelper dbHelper = new DbHelper(context, 1000);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Clearing first keeps the table at one member at most, even when save is called again for
        // a different member.
        db.delete("mbrs", "", null);
        if (m != null) {
            // Column names and values are matched by position, so a new field must be added at the
            // same place in both arrays; the int fields are stored as text.
            dbHelper.insertRow(db, "mbrs",
                    new String[]{"sid", "id", "nick", "gender", "age", "birthday", "login_type", "token_key", "alarm_type", "level"},
                    new String[]{String.valueOf(m.getSid()), m.getId(), m.getNick(), m.getGender(), m.getAge(), m.getBirthday(),
                            String.valueOf(m.getLoginType()), m.getTokenKey(), String.valueOf(m.getAlarmType()), String.valueOf(m.getLevel())});
        }
        // The helper is closed on every path, since each call opens its own.
        dbHelper.close();
    }

    /** The stored member, or null when none is stored. */
    public static Mbrs getMbrs(Context context) {
        Mbrs m = null;
        DbHelper dbHelper = new DbHelper(context, 1000);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select sid, id, nick, gender, age, birthday, login_type, token_key, alarm_type, level from mbrs", null);
        // Only the first row is read, and the getter indices follow the select list order, so the
        // two must change together.
        if (cursor.moveToFirst()) {
            m = new Mbrs();
            m.setSid(cursor.getInt(0));
            m.setId(cursor.getString(1));
            m.setNick(cursor.getString(2));
            m.setGender(cursor.getString(3));
            m.setAge(cursor.getString(4));
            m.setBirthday(cursor.getString(5));
            m.setLoginType(cursor.getInt(6));
            m.setTokenKey(cursor.getString(7));
            m.setAlarmType(cursor.getInt(8));
            m.setLevel(cursor.getInt(9));
        }
        // The cursor is closed before the helper that owns its database.
        cursor.close();
        dbHelper.close();
        return m;
    }

    /** The stored place, or null when none is stored. */
    public static Place getPlace(Context context) {
        Place p = null;
        DbHelper dbHelper = new DbHelper(context, 1000);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name, area_code, city_code, dong_code, area, city, dong, building_use, floor, building_size, direction, build_year, man_cnt from place", null);
        // Same pattern as getMbrs: an empty place table gives null, and the indices 0 to 12 follow
        // the select list.
        if (cursor.moveToFirst()) {
            p = new Place();
            p.setName(cursor.getString(0));
            p.setAreaCode(cursor.getString(1));
            p.setCityCode(cursor.getString(2));
            p.setDongCode(cursor.getString(3));
            p.setArea(cursor.getString(4));
            p.setCity(cursor.getString(5));
            p.setDong(cursor.getString(6));
            p.setBuildingUse(cursor.getString(7));
            p.setFloor(cursor.getString(8));
            p.setBuildingSize(cursor.getString(9));
            p.setDirection(cursor.getString(10));
            p.setBuildYear(cursor.getString(11));
            p.setManCnt(cursor.getString(12));
        }
        cursor.close();
        dbHelper.close();
        return p;
    }

    /** Replaces the weather row that WeatherView reads back. */
    public static void saveWeather(Context context, Weather w) {
        DbHelper dbHelper = new DbHelper(context, 1000);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("weather", "", null);
        // Unlike saveMbrs there is no null check here, so w must not be null.
        dbHelper.insertRow(db, "weather",
                new String[]{"out_temp", "out_humi", "out_dust", "out_ultra_dust", "now_weather"},
                new String[]{w.getTemp(), w.getHumi(), w.getFindDust(), w.getUltrafineDust(), w.getNowWeather()});
        dbHelper.close();
    }

    /** Publishes payload on topic from a worker thread, with a client id of its own. */
    public static void send(final String topic, final String payload) {
        // Each call gets its own thread and connection, so two quick sends may reach the broker in
        // either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A generated suffix keeps each publisher's client id distinct from other
                    // sends and from the long-lived subscriber.
                    MqttClient client = new MqttClient(ServerAddress.apply("tcp://203.0.113.10:1883"),
                            "spaceedge_pub_" + MqttClient.generateClientId(), new MemoryPersistence());
                    client.connect();
                    // QoS 2 and not retained; the payload is encoded with the platform's default
                    // charset.
                    client.publish(topic, payload.getBytes(), 2, false);
                    client.disconnect();
                    client.close();
                } catch (Exception e) {
                    Log.e(TAG, "mqtt send error: " + e);
                }
            }
        }).start();
    }
}
