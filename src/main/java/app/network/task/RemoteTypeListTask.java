/*
 * Background task that posts the given values to a URL, parses the JSON reply into
 * ResponseResultRemoteTypes and hands the list of remote types to the listener. Result code 0
 * delivers the list; -1 shows an invalid-information toast; any other code shows a no-such-type
 * toast and delivers null. Toasts go through a main-looper handler, while the listener is called
 * directly from doInBackground.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.MatchRemoteActivity;
import net.jalrano.spaceedge.vo.RemoteType;
import net.jalrano.spaceedge.vo.ResponseResultRemoteTypes;

public class RemoteTypeListTask extends AsyncTask {
    public String url;
    public Context context;
    public ContentValues values;
    /**
     * This must be a MatchRemoteActivity, because doInBackground casts it to that class before
     * calling it.
     */
    public RemoteTypeListener listener;
    public String tag = "NetworkTask4GetRemoteTypeList";

    public interface RemoteTypeListener {
        void onRemoteTypeInfo(ArrayList<RemoteType> types);
    }

    public RemoteTypeListTask(Context context, String url, ContentValues contentValues, RemoteTypeListener listener) {
        this.context = context;
        this.url = url;
        this.values = contentValues;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        HttpPoster httpPoster = new HttpPoster();
        // Logs the URL followed by the posted values under this task's tag before the request is
        // sent.
        ValuesHelper.appendAndLog(new StringBuilder().append(this.url).append(":"), this.values, this.tag);
        String response = httpPoster.post(this.url, this.values);
        Log.e(this.tag, "response===>" + response);

        // Gson returns null for a null response string, so the check below covers both a failed
        // post and an empty parse.
        ResponseResultRemoteTypes result = new Gson().fromJson(response, new RemoteTypesTypeToken(this).getType());
        if (response == null || result == null) {
            return null;
        }

        if (result.getResultCode().equals("0")) {
            // Code 0 is the only path that delivers a non-null list to the listener.
            ArrayList<RemoteType> list = result.getResponse();
            ((MatchRemoteActivity) this.listener).onRemoteTypeInfo(list);

        } else if (result.getResultCode().equals("-1")) {
            Message msg = new Message();
            msg.obj = "부정확한 정보가 포함되어 있습니다.";
            msg.arg1 = 1;
            this.messageHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.obj = "해당 리모콘 타입이 없습니다.";
            msg.arg1 = 1;
            this.messageHandler.sendMessage(msg);
            ((MatchRemoteActivity) this.listener).onRemoteTypeInfo(null);

        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
    }

    /**
     * Uses the same arg1 rule as the other tasks: 1 shows a short toast, 2 a long one, and any
     * other value is ignored; it shows on the main looper with this task's context.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(RemoteTypeListTask.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    return;
                case 2:
                    Toast.makeText(RemoteTypeListTask.this.context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    return;
                default:
                    return;
            }
        }
    };
}
