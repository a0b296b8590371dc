/*
 * Sends an IR control request on a worker thread, logs the raw reply, and parses it into a
 * ResponseResult with Gson. The result code picks one of three short toasts, posted through a
 * main-looper handler. "0" confirms that the signal was sent, and "-1" reports invalid
 * information. Any other code reports that the button has no IR data.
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

import java.lang.reflect.Type;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.ResponseResult;

public class SetIrDefControlTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String path;
    public ContentValues params;
    public String tag = "NetworkTask4SetIrDefControl";

    public SetIrDefControlTask( Context context,    String path, ContentValues params)
    {
        this.context        =    context;
        this.path        =    path;
        this.params        =    params;
    }

    @Override
    public String doInBackground(Void... params) {
        HttpPoster httpPoster = new HttpPoster();
        ValuesHelper.appendAndLog( new StringBuilder().append(path).append(":"), this.params, tag );
        String response = httpPoster.post(path, this.params);

        Log.e(tag, "" + response);
        Gson gson = new Gson();
        Type resultType = new IrDefControlResponseType(this).getType();
        ResponseResult controlResult = gson.fromJson(response, resultType);
        Message msg;
        // Only the parsed result is checked, not the raw response. Gson returns null for a null
        // input, so a null reply still shows no toast.
        if (controlResult != null) {
            if (controlResult.getResultCode().equals("0")) {
                 msg = new Message();
                msg.obj = "제어신호를 전송하였습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else if (controlResult.getResultCode().equals("-1")) {
                msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else {
                msg = new Message();
                msg.obj = "버튼 IR 정보가 없습니다.";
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
     * Main-looper handler, so the chosen toast is shown on the UI thread. arg1 1 is short, 2 is
     * long, and other values are dropped.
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
