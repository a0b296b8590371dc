/*
 * Requests a new IR code over a background POST and, on success, passes the returned string to the
 * caller's onNewIrReady along with the description that was sent in the request. The reply is
 * parsed with Gson into a string-valued result. Failure codes are reported as short toasts through
 * the task's main-looper handler. The callback is reached through its interface, not cast to an
 * activity.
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

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import java.lang.reflect.Type;

import net.jalrano.spaceedge.vo.ResponseResultStringValue;

public class NewIrReadyTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;

    public ContentValues params;

    public NewIrCallback callback;

    public String logTag = "NetworkTask4NewIrReady";

    public NewIrReadyTask(Context context, String url, ContentValues params, NewIrCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;

        context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME"
            , Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... unused) {

        HttpPoster poster = new HttpPoster();
        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, logTag);
        String response = poster.post(url, params);

        // StringValueResultType fixes the parse target to ResponseResultStringValue, whose
        // response is a single string.
        Type resultType = new StringValueResultType(this).getType();
        Gson gson = new Gson();
        ResponseResultStringValue responseResult = gson.fromJson(response, resultType);

        if(response != null && responseResult != null) {
            // "0" is success, "-1" rejected input, and any other or missing code means no
            // registered device.
            if("0".equals(responseResult.getResultCode())) {
                // Runs inside doInBackground, so onNewIrReady is called on the worker thread; the
                // description is read back from the posted params and is null if that key was
                // never set.
                callback.onNewIrReady(responseResult.getResponse(), params.getAsString("description"));
            } else if("-1".equals(responseResult.getResultCode())) {
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.obj = "등록된 Device가 없습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(String unused) {
        super.onPostExecute(unused);
    }

    /**
     * Shows obj as a toast on the main thread: arg1 1 gives a short toast, 2 a long one, and any
     * other value is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1: {
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 2: {
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
                }
                default: {
                }
            }
        }
    };

    /**
     * Implemented by the caller to receive the IR code string and the description that was posted
     * with it.
     */
    public interface NewIrCallback {
        void onNewIrReady(String irCode, String desc);
    }
}
