/*
 * Posts a remote-type choice in the background and, on code "0", takes the user from the
 * MatchRemoteActivity that started it to RemoteListActivity for the same device. Codes "-1" and
 * others only queue a toast through the main-looper handler. The task reads context and device
 * from that activity, so it depends on the callback being one.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.MatchRemoteActivity;
import net.jalrano.spaceedge.RemoteListActivity;
import net.jalrano.spaceedge.vo.ResponseResultSetRemoteType;

public class SetRemoteTypeTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    public String tag = "NetworkTask4SetRemoteType";
    public SetRemoteTypeCallback callback;
    public SetRemoteTypeTask(Context context, String url, ContentValues params, SetRemoteTypeCallback callback) {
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
        ResponseResultSetRemoteType result = gson.fromJson(response,
                new SetRemoteTypeResultType(this).getType());
        // A null or empty response skips every branch, so the user sees neither navigation nor a
        // toast.
        if (response != null && result != null) {
            if(result.getResultCode().equals("0")) {
                // open the remote list of the matched device
                MatchRemoteActivity activity = (MatchRemoteActivity) callback;
                Intent intent = new Intent(activity.context, RemoteListActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps RemoteListActivity out of the back stack once the
                // user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // device is read when the reply arrives, so the activity's value at that moment is
                // passed, not its value when the task was created.
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                // Replaces the default transition with the platform fade-in and fade-out
                // animations.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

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
    public interface SetRemoteTypeCallback {
    }
}
