/*
 * Posts parameters to a URL in the background and parses the reply as ResponseResultRemote. When
 * the result code is "0" it passes the list of Remote objects to the callback on the worker
 * thread. A "-1" code posts a short toast through a main-looper Handler. Any other code produces
 * no callback and no message. onPostExecute receives null and only calls the base method.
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

import java.util.ArrayList;

import app.ui.HttpPoster;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.ResponseResultRemote;
import app.util.ValuesHelper;

public class GetRemoteListTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4GetRemoteList";
    public Context context;
    public ContentValues params;
    public RemoteListCallback callback;

    public String url;

    public GetRemoteListTask(Context context, String url, ContentValues params, RemoteListCallback callback) {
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
        // The raw body is logged before parsing, so the log also shows replies that produce no
        // callback.
        Log.e("response", "response==>"+response);

        Gson gson = new Gson();
        ResponseResultRemote responseData = gson.fromJson(response, new RemoteListResultType(this).getType());

        // A null or empty response does nothing: there is no callback and no toast.
        if(response != null && responseData != null){
            // Codes other than "0" and "-1" fall through silently here, while GetRemoteInfoTask
            // shows a message for them.
            if(responseData.getResultCode().equals("0")) {
        /* 데이터 올바르게 들어왔음 */

               callback.onRemotesLoaded(responseData.getResponse());

            }
            else if(responseData.getResultCode().equals("-1")) {

                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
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

            // arg1 1 means a short toast, 2 a long one, and anything else is ignored. This task
            // only sends 1.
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
   
    /**
     * Called from the worker thread with whatever Gson produced for the response field. That value
     * is null if the field is absent from the reply.
     */
    public interface RemoteListCallback{
        void onRemotesLoaded(ArrayList<Remote> remotes);
    }
}
