/*
 * Fetches environment data with a background POST and hands the parsed Env to the main activity's
 * envHandler. doInBackground logs and posts the params, then parses the reply with Gson. It
 * branches on the result code: "0" forwards the Env, while "-1" and every other code raise
 * different short toasts through the task's main-looper handler. The callback must be the
 * MainActivity instance, since it is cast to it to reach envHandler.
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

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import java.lang.reflect.Type;

import net.jalrano.spaceedge.MainActivity;
import net.jalrano.spaceedge.vo.Env;
import net.jalrano.spaceedge.vo.ResponseResultEnv;

public class GetEnvTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;

    public ContentValues params;

    public EnvCallback callback;

    public String logTag = "NetworkTask4GetEnv";

    public GetEnvTask(Context context, String url, ContentValues params, EnvCallback callback) {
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

        // The TypeToken subclass keeps ResponseResultEnv's type for Gson; Gson returns null for a
        // null or empty body, so the block below is then skipped.
        Type resultType = new EnvResultType(this).getType();
        Gson gson = new Gson();
        ResponseResultEnv responseResult = gson.fromJson(response, resultType);

        if(response != null && responseResult != null) {
            Log.e(logTag, response);
            // Requires a non-null result code, which is compared with "0" first and then with
            // "-1".
            if(responseResult.getResultCode().equals("0")) {
                Env env = responseResult.getResponse();
                MainActivity activity = (MainActivity) callback;
                // obtainMessage takes a Message bound to envHandler, so the Env is processed on
                // that handler's thread rather than this worker thread.
                Message envMsg = activity.envHandler.obtainMessage();
                envMsg.obj = env;
                activity.envHandler.sendMessage(envMsg);
            } else if(responseResult.getResultCode().equals("-1")) {
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                // Codes other than "0" and "-1" get their own message, separate from the
                // invalid-input one.
                Message msg = new Message();
                msg.obj = "SpaceEDGE 정보가 없습니다.";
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
     * Main-looper handler for toasts: arg1 1 means short, 2 means long, any other value shows
     * nothing; obj must be a String.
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

    public interface EnvCallback {
    }
}
