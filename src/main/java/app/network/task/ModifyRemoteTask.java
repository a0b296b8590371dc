/*
 * Sends a remote's edited details on a worker thread and parses the reply into a ResponseResult
 * with Gson. On success it posts a short confirmation toast and then finishes the listener. The
 * listener must be a RemoteInfoModifyActivity, since ModifyRemoteCallback declares no methods. On
 * failure it posts a combined error toast instead. Toasts go through a main-looper handler, and a
 * reply that parses to null produces no output.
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

import java.lang.reflect.Type;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.RemoteInfoModifyActivity;
import net.jalrano.spaceedge.vo.ResponseResult;

public class ModifyRemoteTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String path;
    public ContentValues params;
    public ModifyRemoteCallback listener;
    public String tag = "NetworkTask4ModifyRemote";

    public ModifyRemoteTask(Context context, String path, ContentValues params, ModifyRemoteCallback listener) {
        this.context = context;
        this.path = path;
        this.params = params;

        SharedPreferences pref = context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();

        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... arg0) {
        HttpPoster httpPoster = new HttpPoster();
        String response = httpPoster.post(path, this.params);

        // The request is logged only after the post has returned, so a slow post delays this log
        // line as well.
        ValuesHelper.appendAndLog(new StringBuilder().append(path).append(":"), this.params, tag);

        Log.e(tag, "response===>" + response);
        Gson gson = new Gson();
        Type resultType = new ModifyRemoteResponseType(this).getType();
        // Gson returns null for a null input, so a null post result skips both branches below.
        ResponseResult modifyRemoteResult = gson.fromJson(response, resultType);

        if (response != null && modifyRemoteResult != null) {
            // Only code "0" counts as success. Every other code, including unknown or missing
            // ones, gets the combined error message.
            if ("0".equals(modifyRemoteResult.getResultCode())) {
                Message msg = new Message();
                msg.obj = "수정되었습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
                ((RemoteInfoModifyActivity) listener).finish();
            } else {
                Message msg = new Message();
                msg.obj = "부정확한 정보 또는 서버와 통신문제가 발생하였습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        }
        return null;
    }


    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
    }

    /**
     * Declares no methods, so the task reaches the activity only through the cast to
     * RemoteInfoModifyActivity. Any other implementation fails at that cast with a
     * ClassCastException.
     */
    public interface ModifyRemoteCallback {
    }

    /**
     * Main-looper handler mapping arg1 1 to a short toast and 2 to a long one, shown with this
     * task's context.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    };
}
