/*
 * Posts the given parameters off the main thread, parses the JSON reply into a
 * ResponseResultFacKindList and hands the kind list to the RemoteRegActivity that started the
 * task. Posting, parsing and the callback all run in doInBackground on the worker thread. Only the
 * toasts cross to the UI thread, through the handler field.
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
import net.jalrano.spaceedge.RemoteRegActivity;
import net.jalrano.spaceedge.vo.ResponseResultFacKindList;

public class FacKindListTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    public String tag = "NetworkTask4GetFacKindList";
    public FacKindCallback callback;
    public FacKindListTask(Context context, String url, ContentValues params, FacKindCallback callback) {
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
        // Gson returns null when the reply is null, so the check below must test result as well as
        // response.
        ResponseResultFacKindList result = gson.fromJson(response,
                new FacKindListResultType(this).getType());

        // A null or empty response skips every branch below, so neither the callback nor any toast
        // runs.
        if (response != null && result != null) {
            // Code "0" is success, "-1" means invalid input, and any other code is treated as no
            // kinds. The callback must be a RemoteRegActivity or the cast throws, and
            // populateFacKinds runs on this worker thread.
            if(result.getResultCode().equals("0")) {
                ((RemoteRegActivity) callback).populateFacKinds(result.getResponse());

            }else if(result.getResultCode().equals("-1")){
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else{
                ((RemoteRegActivity) callback).populateFacKinds(null);
                Message msg = new Message();
                msg.obj = "해당 목록에 등록된 종류가 없습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }

        }
        // doInBackground always returns null, so onPostExecute gets null. The outcome reaches the
        // caller only through the callback and the handler.
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Bound to the main looper, so handleMessage and its Toast run on the UI thread even though
     * messages come from doInBackground. arg1 1 shows a short toast and 2 a long one; other values
     * are dropped.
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
     * Declares no methods. On code "0" and on other non-"-1" codes, the code casts the callback to
     * RemoteRegActivity, so any other implementer throws ClassCastException there.
     */
    public interface FacKindCallback {
    }
}
