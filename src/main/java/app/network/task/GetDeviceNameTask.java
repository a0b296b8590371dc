/*
 * Posts the given parameters to a URL on a background thread and turns the JSON reply into a list
 * of device names for the registration-complete screen. doInBackground logs the request, posts it
 * through HttpPoster and parses the body with Gson. It then either sends the name list to the
 * activity's roomListHandler or posts an error toast through this task's own main-looper handler.
 * The callback passed in must be a DeviceRegCompleteActivity, since it is cast to that type. The
 * task returns null, and onPostExecute only calls the superclass.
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
import java.util.ArrayList;
import java.util.Objects;

import net.jalrano.spaceedge.DeviceRegCompleteActivity;
import net.jalrano.spaceedge.vo.DeviceName;
import net.jalrano.spaceedge.vo.ResponseResultDeviceName;

public class GetDeviceNameTask extends AsyncTask<Void, Void, String> {

    public Context context;
    public String url;

    public ContentValues params;

    public DeviceRegCallback callback;

    public String logTag = "NetworkTask4GetDeviceName";

    public GetDeviceNameTask(Context context, String url, ContentValues params, DeviceRegCallback callback) {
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

        // Parsing happens before the null check, and a null or empty body skips everything below.
        Type resultType = new DeviceNameResultType(this).getType();
        Gson gson = new Gson();
        ResponseResultDeviceName responseResult = gson.fromJson(response, resultType);

        if(response != null && responseResult != null) {
            Log.e(logTag, response);
            // Every result code except "-1" is treated as success, including unknown codes;
            // getResultCode must be non-null here.
            if(!responseResult.getResultCode().equals("-1")) {
                ArrayList<DeviceName> devices = responseResult.getResponse();
                DeviceRegCompleteActivity activity = (DeviceRegCompleteActivity) callback;
                // The cast accepts null, so this check is what fails fast with a
                // NullPointerException when no callback was given.
                Objects.requireNonNull(activity);
                // header entry, followed by the device names
                ArrayList<String> names = new ArrayList<>();
                names.add("장치 이름");
                if(devices != null) {
                    for(DeviceName device : devices) {
                        names.add(device.getName());
                    }
                    // Size counts the header, so a reply with an empty device list leaves size 1
                    // and no message is sent.
                    if(names.size() > 1) {
                        // obtainMessage binds the message to roomListHandler, so the names are
                        // handled on that handler's thread, not this worker thread.
                        Message msg = activity.roomListHandler.obtainMessage();
                        msg.obj = names;
                        activity.roomListHandler.sendMessage(msg);
                    }
                }
            } else {
                // arg1 = 1 makes this task's handler show the text as a short toast on the main
                // thread.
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
     * Bound to the main looper so toasts can be shown for results produced in doInBackground; arg1
     * 1 gives a short toast, 2 a long one, anything else is ignored, and obj must be a String.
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
     * Declares no methods; the task reaches its caller only by casting it to the activity.
     */
    public interface DeviceRegCallback {
    }
}
