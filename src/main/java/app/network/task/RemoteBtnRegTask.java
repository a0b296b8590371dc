/*
 * Registers a new IR button with a background POST and, on success, returns the user to the remote
 * list. The reply is parsed with Gson into a plain ResponseResult. Code "0" builds an Intent for
 * RemoteListActivity carrying the activity's device; "-1" and other codes show short toasts
 * through the task's main-looper handler. The callback must be the RemoteBtnRegEtcActivity that
 * started the task, since its context, device and navigation methods are used directly.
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
import java.lang.reflect.Type;
import java.util.Objects;

import net.jalrano.spaceedge.RemoteBtnRegEtcActivity;
import net.jalrano.spaceedge.RemoteListActivity;
import net.jalrano.spaceedge.vo.ResponseResult;

public class RemoteBtnRegTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;

    public ContentValues params;

    public RemoteBtnRegCallback callback;

    public String logTag = "NetworkTask4SetNewIrBtn";

    public RemoteBtnRegTask(Context context, String url, ContentValues params, RemoteBtnRegCallback callback) {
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

        // ResultTypeForRemoteBtnReg resolves to plain ResponseResult; only the result code is
        // read.
        Type resultType = new ResultTypeForRemoteBtnReg(this).getType();
        Gson gson = new Gson();
        ResponseResult responseResult = gson.fromJson(response, resultType);

        if(response != null && responseResult != null) {
            if(responseResult.getResultCode().equals("0")) {
                RemoteBtnRegEtcActivity activity = (RemoteBtnRegEtcActivity) callback;
                // Casting null succeeds, so this check is what throws a NullPointerException when
                // no callback was supplied.
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity.context, RemoteListActivity.class);
                // CLEAR_TOP finishes the activities above an existing RemoteListActivity in the
                // back stack, including this registration screen, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes activity.device under the "device" extra so the list screen gets the
                // device this button was added to.
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                // Replaces the default transition with a fade; it has to follow startActivity to
                // apply to this switch.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if(responseResult.getResultCode().equals("-1")) {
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
     * Main-looper toast handler keyed by arg1: 1 gives a short toast, 2 a long one, and any other
     * value is ignored.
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

    public interface RemoteBtnRegCallback {
    }
}
