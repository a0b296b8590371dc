/*
 * Posts place information in the background. Unless the result code is "-1", it replaces the
 * locally stored place with the submitted values: the "place" table is emptied and a row built
 * from the request parameters is inserted. It then posts a confirmation toast through a
 * main-looper Handler and opens HomeActivity. "-1" posts the invalid-information toast, and a null
 * or empty body does nothing. The stored row holds what was sent, not what the server returned.
 */
package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import app.db.DbHelper;
import app.ui.HttpPoster;
import net.jalrano.spaceedge.HomeActivity;
import net.jalrano.spaceedge.vo.ResponseResult;
import app.util.ValuesHelper;

public class RegSpaceInfoTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4RegSpaceInfo";
    public Context context;
    public ContentValues params;

    public String url;

    public RegSpaceInfoTask(Context context, String url, ContentValues params) {
        this.context = context;
        this.url = url;
        this.params = params;

        SharedPreferences prefs = context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster httpPost = new HttpPoster();

        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = httpPost.post(url, params);

        Gson gson = new Gson();
        // ApiResultType only carries the ResponseResult type for Gson. The task passes itself to
        // its constructor.
        ResponseResult responseData = gson.fromJson(response, new ApiResultType(this).getType());

        if(response != null && responseData != null){

            // As in RegDeviceTask, any code other than "-1" counts as success.
            if(!responseData.getResultCode().equals("-1")) {
        /* 데이터 올바르게 들어왔음 */

                DbHelper dbHelper = new DbHelper(context, 1000);
                // The writable database is opened on the worker thread, so the disk work stays off
                // the UI thread.
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                //기존에 저장된 장소(공간) 정보 삭제
                db.delete("place", "", null);

                // Columns and values pair up by position: thirteen column names match thirteen
                // parameter keys in the same order, so adding a field means editing both arrays.
                // Every key must be present in params, because a missing key yields null and the
                // toString call fails.
                dbHelper.insertRow(db,
                        "place",
                        new String[]{"name", "area_code", "city_code", "dong_code", "building_use", "floor", "building_size", "direction", "build_year", "man_cnt", "area", "city", "dong"},
                        new String[]{params.get("name").toString(), params.get("area_code").toString(), params.get("city_code").toString(), params.get("dong_code").toString(), params.get("building_use").toString(), params.get("floor").toString(), params.get("building_size").toString(), params.get("direction").toString(), params.get("build_year").toString(), params.get("man_cnt").toString(), params.get("area").toString(), params.get("city").toString(), params.get("dong").toString()});

                // The database is closed before the helper, and both are closed before the screen
                // change below.
                if (db.isOpen()) db.close();
                dbHelper.close();

                Message msg = new Message();
                msg.obj = "공간정보가 등록되었습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);

                Intent intent = new Intent(context, HomeActivity.class);
                // NO_HISTORY keeps HomeActivity off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);

                // The fade applies only when the context is an Activity.
                if(context instanceof Activity) ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            else{
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        }

        return null ;
    }

    /**
     * 메인쓰레드의 메시지큐로부터 메시지 받을 핸들러를 만든다
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // arg1 1 gives a short toast, 2 a long one, and other values are ignored.
            switch (msg.arg1) {

                case 1:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * 스레드 작업 후 수행할 작업
     */
    @Override
    public void onPostExecute(String str) {
        super.onPostExecute(str);
    }
}
