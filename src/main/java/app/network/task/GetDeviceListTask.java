/*
 * Loads a device list on a worker thread. It posts the parameters to the path, logs the request
 * and the raw reply, and parses the reply into a ResponseResultDeviceList with Gson. Only result
 * code "0" reaches the DeviceListCallback, which receives the list on the worker thread. Any other
 * code, or a reply that parses to null, ends the task with no output.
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
import java.util.ArrayList;

import app.ui.HttpPoster;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.ResponseResultDeviceList;

public class GetDeviceListTask extends AsyncTask<Void,    Void,    String>
{
    public Context context;
    public String path;
    public ContentValues params;
    public DeviceListCallback listener;
    public String tag    =    "NetworkTask4GetDeviceList";

    public GetDeviceListTask( Context context,    String path, ContentValues params, DeviceListCallback listener)
    {
        // Field initializers run before the constructor body, so tag already holds its value when
        // this log line is written.
        Log.e(tag, "request ==>");
        this.context        =    context;
        this.path        =    path;
        this.params        =    params;

        SharedPreferences pref    =    context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME",
             Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor    =    pref.edit();

        this.listener    =    listener;
    }

    @Override
    public String doInBackground(Void... params)
    {
        // The parameters appear here through ContentValues.toString, not as an encoded query
        // string, so this line is a log aid rather than the URL actually requested.
        Log.e(tag, this.path + "?" + this.params );
        HttpPoster httpPoster    =    new HttpPoster();
        String response    =    httpPoster.post(path,    this.params);
        Log.e(tag, "response==>" + response);
        Gson gson                                    =    new          Gson();
        Type resultType = new DeviceListResponseType(this).getType();

        // fromJson returns null for a null input, so a null post result skips the callback below.
        ResponseResultDeviceList deviceListResult    =    gson.fromJson(response,        resultType);

        if (response != null && deviceListResult != null)
        {
            if( deviceListResult.getResultCode().equals("0") )
            {
                // The callback runs on the worker thread, and any error code other than "0" is
                // dropped here without a toast.
                listener.onDeviceListLoaded( deviceListResult.getResponse() );
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(String result)
    {
        super.onPostExecute(result);
    }


    public interface DeviceListCallback
    {
        void onDeviceListLoaded( ArrayList<Device> deviceList );
    }

    /**
     * Main-looper handler mapping arg1 1 to a short toast and 2 to a long one, using this task's
     * context.
     */
    private final Handler handler    =    new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.arg1)
            {
                case 1:
                    Toast.makeText(context,    (String)msg.obj,    Toast.LENGTH_SHORT).show();
                    break;
                    
                case 2:
                    Toast.makeText(context,    (String)msg.obj,    Toast.LENGTH_LONG).show();
                    break;
                    
                default:
                    break;
            }
        }
    };
}
