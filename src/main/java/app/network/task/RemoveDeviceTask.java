/*
 * Asks the server to remove a device on a worker thread and parses the reply with Gson into a
 * ResponseResultDevice. Any result code other than "-1" posts a short deletion confirmation toast,
 * and "-1" posts an invalid-information toast. Both go through a main-looper handler. No local
 * data is changed here, and a reply that parses to null shows nothing.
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

import java.lang.reflect.Type;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.ResponseResultDevice;

public class RemoveDeviceTask extends AsyncTask<Void,    Void,    String>
{
    public Context context;
    public String path;
    public ContentValues params;
    public String tag    =    "NetworkTask4SetDeviceRemove";

    public RemoveDeviceTask(Context context, String path, ContentValues params)
    {
        this.context    =    context;
        this.path    =    path;
        this.params    =    params;
    }

    @Override
    public String doInBackground(Void... params)
    {
        HttpPoster httpPoster    =    new HttpPoster();
        ValuesHelper.appendAndLog( new StringBuilder().append(path).append(":"), this.params, tag );
        String response    =    httpPoster.post(path,    this.params);

        Gson gson                            =    new          Gson();

        Type resultType                    =    new DeviceResultType(this).getType();
        // Gson returns null for a null input, so a null post result falls past both branches below
        // without a toast.
        ResponseResultDevice removeResult    =    gson.fromJson(response,        resultType);

        if (response != null && removeResult != null)
        {
            // Only "-1" is a failure here, so "0" and any unknown code all confirm the deletion.
            if( !removeResult.getResultCode().equals("-1") )
            {
                Message msg        =    new Message();
                msg.obj    =    "삭제되었습니다.";
                msg.arg1    =    1;
                handler.sendMessage(msg);
            } else
            {
                Message msg        =    new Message();
                msg.obj    =    "부정확한 정보가 포함되어 있습니다.";
                msg.arg1    =    1;
                handler.sendMessage(msg);
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(String result)
    {
        super.onPostExecute(result);
    }

    /**
     * Main-looper handler mapping arg1 1 to a short toast and 2 to a long one, using this task's
     * context.
     */
    public final Handler handler    =    new Handler(Looper.getMainLooper())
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
