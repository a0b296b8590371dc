/*
 * Sends a remote-button edit request with a background POST. When the server reports "0", it calls
 * onDeleted on the caller, which must be a RemoteBtnEditActivity. The request and response are not
 * logged here. Other codes become short toasts through the task's main-looper handler.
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
import java.lang.reflect.Type;

import net.jalrano.spaceedge.RemoteBtnEditActivity;
import net.jalrano.spaceedge.vo.ResponseResult;

public class RemoteBtnEditTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;
    public ContentValues params;

    public RemoteBtnEditCallback callback;

    public RemoteBtnEditTask(Context context, String url, ContentValues params, RemoteBtnEditCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;

        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... unused) {

        HttpPoster poster = new HttpPoster();
        String response = poster.post(url, params);

        // ResultTypeForRemoteBtnEdit resolves to plain ResponseResult, since only the result code
        // is read.
        Type resultType = new ResultTypeForRemoteBtnEdit(this).getType();
        Gson gson = new Gson();
        ResponseResult responseResult = gson.fromJson(response, resultType);

        if(response != null && responseResult != null) {
            // On "0" the callback is cast to RemoteBtnEditActivity and onDeleted runs on the
            // worker thread that executes doInBackground.
            if(responseResult.getResultCode().equals("0")) {
                ((RemoteBtnEditActivity)callback).onDeleted();
            } else if(responseResult.getResultCode().equals("-1")) {
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                // Any code other than "0" and "-1" falls through to this message.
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
     * Toast handler on the main looper; arg1 1 shows a short toast, 2 a long one, and other values
     * show nothing.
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
     * Declares no methods; the task reaches the caller by casting it to the activity.
     */
    public interface RemoteBtnEditCallback {
    }
}
