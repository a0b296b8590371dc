/*
 * Sends a remote-deletion request in the background and, on code "0", queues a confirmation toast
 * and passes the returned remote list to the RemoteDelCallback. Codes "-1" and others only queue a
 * toast through the main-looper handler. The callback is called through its interface, with no
 * cast to an activity.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.ResponseResultRemote;

public class RemoteDelListTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    public String tag = "NetworkTask4GetRemoteDelList";
    public RemoteDelCallback callback;

    public RemoteDelListTask(Context context, String url, ContentValues params, RemoteDelCallback callback) {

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
        ResponseResultRemote result = gson.fromJson(response,
                new RemoteDelListTypeToken().getType());

        // A null or empty response skips every branch, so there is no toast and no callback.
        if (response != null && result != null) {

            if(result.getResultCode().equals("0")) {
                Message msg = new Message();
                msg.obj = "선택하신 리모컨이 삭제 되었습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);

                // Runs on the worker thread right after the toast is queued, so the callback
                // starts before the toast shows. An implementer that touches views has to move
                // that work to the UI thread itself.
                callback.onRemotesChanged(result.getResponse());
            }else if(result.getResultCode().equals("-1")){
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.obj = "해당 Device에 등록된 리모콘이 없습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }

        }
        // The null return gives onPostExecute nothing to act on.
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Bound to the main looper so toasts appear on the UI thread. arg1 1 gives a short toast, 2 a
     * long one, and other values are ignored.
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
    /**
     * Receives the list taken from the server reply, which can be null if the reply carries none.
     */
    public interface RemoteDelCallback {
        void onRemotesChanged(ArrayList<Remote> response);
    }
}
