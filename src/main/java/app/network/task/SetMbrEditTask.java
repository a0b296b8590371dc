/*
 * Submits member data with a background POST and stores the member the server returns. Code "0"
 * saves the member locally, records its sid in PrefsStore and finishes the calling screen when the
 * context is an Activity. Code "1" also saves the returned member but shows a short toast instead.
 * Every other code shows a different toast. Both messages go through the task's main-looper
 * handler. There is no callback, so the context is the only link back to the caller.
 */
package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.constants.PrefsStore;
import app.ui.HttpPoster;
import app.util.LocalStore;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class SetMbrEditTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;
    public ContentValues params;
    public PrefsStore mbrStore;

    public String logTag = "NetworkTask4SetMbrEdit";

    public SetMbrEditTask(Context context, String url, ContentValues params) {
        this.context = context;
        this.url = url;
        this.params = params;
        // Created once per task from the caller's context; doInBackground writes the sid through
        // it after a successful save.
        mbrStore = new PrefsStore(context);
    }

    @Override
    public String doInBackground(Void... unused) {

        HttpPoster poster = new HttpPoster();
        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, logTag);
        String response = poster.post(url, params);
        Log.e(logTag, "NetworkTask4SetMbrEdit response====>" + response);

        Type resultType = new MbrsResponseType(this).getType();
        Gson gson = new Gson();
        ResponseResultMbrs responseResult = gson.fromJson(response, resultType);

        // Only the parsed result is checked; Gson returns null for a null or empty body, so that
        // case still skips everything.
        if(responseResult != null) {
            if (responseResult.getResultCode().equals("0")) {
                Mbrs mbr = responseResult.getResponse();
                // A success code with no member body does nothing: there is no save and no sid,
                // and the screen stays open.
                if(mbr != null) {
                    LocalStore.saveMbrs(context, mbr);
                    // The sid comes from the same Mbrs object just saved, so the stored member and
                    // the stored sid match.
                    mbrStore.setMbrSid(mbr.getSid());

                    // The instanceof check lets the task run with a non-Activity context without a
                    // ClassCastException.
                    if(context instanceof Activity) {
                        ((Activity)context).finish();
                    }
                }

            } else if(responseResult.getResultCode().equals("1")){
                // Code "1" still saves the returned member but neither sets the sid nor finishes
                // the screen.
                Mbrs mbr = responseResult.getResponse();
                LocalStore.saveMbrs(context, mbr);
                Message msg = new Message();
                msg.obj = "이미 가입된 ID 입니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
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
     * Shows obj as a toast on the main thread; arg1 1 means short, 2 means long, and other values
     * do nothing.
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
}
