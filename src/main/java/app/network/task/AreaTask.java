/*
 * Requests a list of Area records by posting params to url on a worker thread and parsing the
 * reply as a ResponseResultArea. Any result code other than "-1" hands the list, together with the
 * request's area_type as an int, to the areaHandler of the SpaceInfoActivity listener. Code "-1"
 * shows a short toast, and a null reply or parse does nothing.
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

import java.util.ArrayList;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.SpaceInfoActivity;
import net.jalrano.spaceedge.vo.Area;
import net.jalrano.spaceedge.vo.ResponseResultArea;

public class AreaTask extends AsyncTask<Void, Void, String>{

    public Context context;
    public String url;
    public ContentValues params;

    public AreaListener listener;

    public interface AreaListener{

    }
    /**
     * Runs on the main looper, so toasts sent from doInBackground appear on the UI thread; arg1 1
     * is short, 2 long, others ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * params must contain "area_type" holding an integer, because doInBackground parses it on
     * every reply not coded "-1".
     */
    public AreaTask(Context context, String url, ContentValues params, AreaListener listener){
        this.context = context;
        this.url = url;
        this.params = params;
        context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Activity.MODE_MULTI_PROCESS).edit();
        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster poster = new HttpPoster();
        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = poster.post(url, params);

        Gson gson = new Gson();
        // A null or empty response makes this null, so it is read only inside the null check.
        ResponseResultArea responseResultArea = gson.fromJson(response, new AreaResultType(this).getType());


        // A null reply or a null parse skips both the handoff and the toast.
        if(response != null && responseResultArea != null){

            Log.e(tag, response);

            // Every code except "-1" counts as success, including "0" and any other negative
            // value.
            if (!responseResultArea.getResultCode().equals("-1")) {
                // Throws NumberFormatException if area_type is not an integer string, and
                // NullPointerException if it is absent; for example "2" gives 2.
                int areaType = Integer.parseInt(params.get("area_type").toString());
                ArrayList<Area> res = responseResultArea.getResponse();
                SpaceInfoActivity activity = (SpaceInfoActivity) listener;
                // hand the area type and the list over to the activity's handler
                Message msg = activity.areaHandler.obtainMessage();
                msg.arg1 = areaType;
                msg.obj = res;
                activity.areaHandler.sendMessage(msg);

            }else{
                // Only code "-1" reaches this toast.
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }

        }

        // Always null, leaving onPostExecute nothing to act on.
        return null;
    }
    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    public String tag = "NetworkTask4GetArea";

}
