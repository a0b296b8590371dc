/*
 * Requests one device's details on a worker thread and parses the reply into a
 * ResponseResultDevice with Gson. For any result code other than "-1", it hands the parsed Device
 * to the DeviceInfoCallback directly from the worker thread. Code "-1" instead posts a short
 * invalid-information toast through the main-looper handler. A reply that parses to null produces
 * neither.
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
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.ResponseResultDevice;

public class GetDeviceInfoTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String path;
    public ContentValues params;
    public DeviceInfoCallback listener;
    public String tag = "NetworkTask4GetDeviceInfo";

    public GetDeviceInfoTask(Context context, String path, ContentValues params, DeviceInfoCallback listener) {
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
        ValuesHelper.appendAndLog( new StringBuilder().append(path).append(":"), this.params, tag );
        String response = httpPoster.post(path, this.params);

        Log.e(tag, "response===>" + response);
        Gson gson = new Gson();
        Type resultType = new DeviceInfoResponseType(this).getType();
        // Gson returns null for a null input, so a null post result skips both the callback and
        // the toast below.
        ResponseResultDevice getDeviceResult = gson.fromJson(response, resultType);
        Message msg;
        if (response != null && getDeviceResult != null) {
            // Only "-1" counts as failure, so "0" and any unknown code both reach the callback.
            if (!getDeviceResult.getResultCode().equals("-1")) {
                // This call runs on the AsyncTask worker thread, so an implementation that touches
                // views has to move that work to the UI thread itself.
                listener.onDeviceInfo(getDeviceResult.getResponse());
            } else {
                msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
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

    public interface DeviceInfoCallback {
        void onDeviceInfo(Device device);
    }

    /**
     * Main-looper handler, so the toast is shown on the UI thread. arg1 1 is short and 2 is long,
     * and other values are ignored.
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
