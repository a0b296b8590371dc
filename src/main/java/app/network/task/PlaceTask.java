/*
 * Fetches a place record in the background, writes it into the local "place" table and then moves
 * InitActivity's start-up on. One second later it posts placeRunnable when a place came back, or
 * noPlaceRunnable when none did. The database write and that choice both happen in doInBackground
 * on the worker thread. Only the posted runnables and the invalid-input toast run on the UI
 * thread. A reply with code "-1" stops here with a toast and posts neither runnable.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import app.db.DbHelper;
import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.InitActivity;
import net.jalrano.spaceedge.vo.Place;
import net.jalrano.spaceedge.vo.ResponseResultPlace;

public class PlaceTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    public String tag = "NetworkTask4GetPlace";
    public PlaceCallback callback;
    public PlaceTask(Context context, String url, ContentValues params, PlaceCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.callback = callback;
        context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Context.MODE_MULTI_PROCESS).edit();
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster poster = new HttpPoster();
        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = poster.post(url, params);
        Gson gson = new Gson();
        ResponseResultPlace result = gson.fromJson(response,
                new PlaceTypeToken().getType());

        // A null or empty response posts neither runnable, so this task does not move InitActivity
        // on.
        if (response != null && result != null) {
            // Only "-1" counts as an error; every other code, "0" included, falls through to read
            // the place. A reply with no place body therefore leads to noPlaceRunnable.
            if(result.getResultCode().equals("-1")){
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else{
                Place place = result.getResponse();
                if(place!=null){
                // sqlite database 에 저장;
                    // DB 접속;
                    int version = 1000;
                    DbHelper dbHelper = new DbHelper(context, version);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.delete("place", "", null);

                    // Columns and values are paired by position in the two arrays, so both must
                    // keep the same order and length. For example, the fifteenth column man_cnt
                    // takes place.getManCnt(). sid and m_sid go through String.valueOf because
                    // every value is passed as a string.
                    dbHelper.insertRow(db, "place",
                            new String[]
                                    {
                                            "sid",
                                            "m_sid",
                                            "name",
                                            "area_code",
                                            "city_code",
                                            "dong_code",
                                            "area",
                                            "city",
                                            "dong",
                                            "building_use",
                                            "floor",
                                            "building_size",
                                            "direction",
                                            "build_year",
                                            "man_cnt"
                                    },
                            new String[]
                                    {
                                            String.valueOf(place.getSid()),
                                            String.valueOf(place.getMSid()),
                                            place.getName(),
                                            place.getAreaCode(),
                                            place.getCityCode(),
                                            place.getDongCode(),
                                            place.getArea(),
                                            place.getCity(),
                                            place.getDong(),
                                            place.getBuildingUse(),
                                            place.getFloor(),
                                            place.getBuildingSize(),
                                            place.getDirection(),
                                            place.getBuildYear(),
                                            place.getManCnt(),
                                    }
                    );
                    // The connection and then the helper are closed only in this branch, since the
                    // database is opened only when place is non-null.
                    if(db.isOpen()){
                        db.close();
                    }
                    dbHelper.close();
                }

                // continue the start-up flow depending on whether a place is stored
                InitActivity activity = (InitActivity) callback;
                if(place == null){
                    // A new main-looper Handler runs the runnable on the UI thread about 1000 ms
                    // later. For example, a reply handled at t=0 starts noPlaceRunnable at about
                    // t=1 s.
                    new Handler(Looper.getMainLooper()).postDelayed(activity.noPlaceRunnable, 1000L);
                }else{
                    new Handler(Looper.getMainLooper()).postDelayed(activity.placeRunnable, 1000L);
                }

            }

        }
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Runs on the UI thread through the main looper. arg1 1 shows a short toast and 2 a long one;
     * this task sends only 1.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if(msg.arg1 == 1){
                String text = (String) msg.obj;
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }else if(msg.arg1 == 2){
                String text = (String) msg.obj;
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        }
    };
    public interface PlaceCallback {
    }
}
