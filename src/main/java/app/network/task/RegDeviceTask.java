/*
 * Posts device registration parameters in the background and parses the reply as
 * ResponseResultDevice. Any result code other than "-1" counts as success. It then posts a short
 * confirmation toast through a main-looper Handler and starts RemoteListActivity, passing the
 * returned device as the "device" extra. "-1" posts the invalid-information toast instead. The
 * activity start and its transition are issued from the worker thread.
 */
package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import app.ui.HttpPoster;
import net.jalrano.spaceedge.RemoteListActivity;
import net.jalrano.spaceedge.vo.ResponseResultDevice;
import app.util.ValuesHelper;

public class RegDeviceTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4RegDeviceInfo";
    public Context context;
    public ContentValues params;

    public String url;

    public RegDeviceTask(Context context, String url, ContentValues params) {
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
        // Parsed before the null check. Gson returns null for a null or empty body, and the branch
        // below is then skipped.
        ResponseResultDevice responseData = gson.fromJson(response, new DeviceTypeToken().getType());

        if(response != null && responseData != null){
            // Success means anything but "-1", so a code such as "2" also counts as success here.
            // In GetRemoteInfoTask only "0" does.
            if(!responseData.getResultCode().equals("-1")) {
        /* 데이터 올바르게 들어왔음 */

                Message msg = new Message();
                msg.obj = "장치 정보가 등록되었습니다.";
                msg.arg1 = 1;
                // The toast is queued to the main thread. It is shown apart from the activity
                // start that follows on this thread.
                handler.sendMessage(msg);

                Intent intent = new Intent(context, RemoteListActivity.class);
                // If RemoteListActivity is already in the task, the activities above it are
                // cleared instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The parsed device payload goes on to the next screen under the "device" extra.
                intent.putExtra("device", responseData.getResponse());
                context.startActivity(intent);

                // The fade transition is applied only when the context is an Activity. Any other
                // context starts the screen with the default animation.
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

            // arg1 1 gives a short toast, 2 a long one, and other values are dropped.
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
