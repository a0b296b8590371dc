/*
 * Posts the given parameters in the background and reports the server's answer only as a toast.
 * Code "0" confirms a new password was sent to the entered email, "-1" reports invalid input, and
 * any other code shows the no-device message. There is no callback, so the caller learns nothing
 * of the outcome beyond what the user sees.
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
import net.jalrano.spaceedge.vo.ResponseResult;

public class SendPasswordTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;

    /**
     * The context is kept for the toasts built in handleMessage, so it must stay usable until the
     * reply arrives.
     */
    public SendPasswordTask(Context context, String url, ContentValues params) {

        this.context = context;
        this.url = url;
        this.params = params;
    }

    @Override
    public String doInBackground(Void... unused) {
        // Unlike the other tasks, this request is not passed to ValuesHelper.appendAndLog.
        HttpPoster poster = new HttpPoster();
        String response = poster.post(url, params);
        Gson gson = new Gson();
        ResponseResult result = gson.fromJson(response,
                new ResultTypeToken().getType());

        // A null or empty response shows no toast, so the user gets no feedback.
        if (response != null && result != null) {

            if(result.getResultCode().equals("0")){
                Message msg = new Message();
                msg.obj = "입력하신 이메일로 새 비밀번호를 전송하였습니다";
                msg.arg1 = 1;

                handler.sendMessage(msg);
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
        // The null return gives onPostExecute nothing to act on.
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Bound to the main looper so toasts appear on the UI thread. arg1 1 gives a short toast, 2 a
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
}
