/*
 * Sends a removal request in the background and calls onDeleted on the RemoteBtnEditActivity that
 * started it when the server answers with code "0". Every other code only queues a short toast
 * through the main-looper handler. The callback and the toasts are the task's only outputs.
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
import net.jalrano.spaceedge.RemoteBtnEditActivity;
import net.jalrano.spaceedge.vo.ResponseResult;

public class IrRemoveTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    public String tag = "NetworkTask4NewIrRemove";
    public IrRemoveCallback callback;
    public IrRemoveTask(Context context, String url, ContentValues params, IrRemoveCallback callback) {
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
        ResponseResult result = gson.fromJson(response,
                new ResultTypeForIrRemove().getType());
        // A null or empty response skips every branch, so there is no callback and no toast.
        if (response != null && result != null) {
            // Code "0" is success, "-1" is invalid input, and any other code shows the no-device
            // message. The callback is cast to RemoteBtnEditActivity, so onDeleted runs on this
            // worker thread, and any other IrRemoveCallback implementer throws ClassCastException.
            if(result.getResultCode().equals("0")) {
                ((RemoteBtnEditActivity) callback).onDeleted();

            }else if(result.getResultCode().equals("-1")){
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.obj = "등록된 Device가 없습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }

        }
        // The null return leaves onPostExecute with nothing to act on.
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Tied to the main looper so toasts appear on the UI thread. arg1 1 gives a short toast, 2 a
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
    public interface IrRemoveCallback {
        void onDeleted();
    }
}
