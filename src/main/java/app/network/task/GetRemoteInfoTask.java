/*
 * Posts the given parameters to a URL on a background thread and parses the JSON reply as
 * ResponseResultRemoteInfo. When the result code is "0" it hands the RemoteInfo payload to the
 * callback. Any other code becomes a short toast, posted through a Handler bound to the main
 * looper because doInBackground runs off the UI thread. The callback itself is called on the
 * worker thread, so a callback that touches views must switch threads on its own. doInBackground
 * returns null.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import app.ui.HttpPoster;
import net.jalrano.spaceedge.vo.RemoteInfo;
import net.jalrano.spaceedge.vo.ResponseResultRemoteInfo;
import app.util.ValuesHelper;

public class GetRemoteInfoTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4GetRemoteInfo";
    public Context context;
    public ContentValues params;
    public RemoteInfoCallback callback;

    public String url;

    public GetRemoteInfoTask(Context context, String url, ContentValues params, RemoteInfoCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;

        SharedPreferences prefs = context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();

        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster httpPost = new HttpPoster();

        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = httpPost.post(url, params);

        Log.e(tag, String.valueOf(response));

        Gson gson = new Gson();
        // The TypeToken keeps the full reply type, so Gson builds ResponseResultRemoteInfo
        // together with its nested RemoteInfo payload.
        ResponseResultRemoteInfo responseData = gson.fromJson(response, new GetRemoteInfoResultType(this).getType());

        // A null or empty response does nothing: there is no callback and no toast.
        if (response != null && responseData != null) {
            // "0" is the only success code; the callback receives the parsed payload on this
            // background thread.
            if (responseData.getResultCode().equals("0")) {
        /* 데이터 올바르게 들어왔음 */

                callback.onRemoteInfoLoaded(responseData.getResponse());

            } else {
                Message msg;
                // "-1" shows the invalid-information message, and every other non-zero code, for
                // example "2", shows the no-registered-remote message.
                if (responseData.getResultCode().equals("-1")) {
                    msg = new Message();
                    msg.obj = "부정확한 정보가 포함되어 있습니다.";
                    // arg1 value 1 selects the short toast in the handler below.
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }else{
                    msg = new Message();
                    msg.obj = "해당 Device에 등록된 리모콘이 없습니다.";
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }
            }
        }

        return null;
    }

    /**
     * 메인쓰레드의 메시지큐로부터 메시지 받을 핸들러를 만든다
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // arg1 picks the toast length: 1 is short, 2 is long, and any other value shows
            // nothing. This task only sends 1.
            switch (msg.arg1) {

                case 1:
                    // Runs on the main thread, so the toast can be shown even though the message
                    // was sent from the worker.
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
   
    /**
     * Receives a successfully parsed RemoteInfo. doInBackground calls it, not the UI thread.
     */
    public interface RemoteInfoCallback{
        void onRemoteInfoLoaded(RemoteInfo remoteInfo);
    }
}
