/*
 * Sends an AI season request on AsyncTask's worker thread and turns the reply into either the AI
 * screen's six sensor rows or a toast. doInBackground posts the params, parses the reply through
 * AiTypeToken into a ResponseResultAi, and branches on the result code. On success it writes the
 * rows straight into the activity's fields and asks aiHandler to redraw. Error texts go through
 * this task's main-looper handler so the toast is made on the main thread. The callback doubles as
 * the activity to fill, so callers must pass an AiMainActivity.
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

import java.util.ArrayList;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.AiMainActivity;
import net.jalrano.spaceedge.vo.Ai;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Posts the season setting to set_ai_season.do and refills the AiMainActivity sensor table from
 * the returned Ai.
 */
public class SetAiSeasonTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public ContentValues params;
    /**
     * The log tag for both the request line and the reply body.
     */
    public String tag = "NetworkTask4GetAi";
    public SeasonCallback callback;
    public SetAiSeasonTask(Context context, String url, ContentValues params, SeasonCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster poster = new HttpPoster();
        // Logs the URL, a colon and the params under tag before the request goes out.
        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = poster.post(url, params);
        Gson gson = new Gson();
        // Gson gives null for a null reply, so the check below skips a failed post as well as an
        // unparsable body, and then no toast is shown at all.
        ResponseResultAi result = gson.fromJson(response, new AiTypeToken().getType());

        if (response != null && result != null) {
            // The whole response body goes to the error log on every parsed reply.
            Log.e(tag, response);
            // Only "0" fills the activity, and the callback must be an AiMainActivity or the cast
            // throws.
            if(result.getResultCode().equals("0")) {
                Ai ai = result.getResponse();
                AiMainActivity activity = (AiMainActivity) callback;
                // Must be set before the rows below, since each row reads through activity.m_ai.
                activity.m_ai = ai;
                // one row per sensor: its label followed by its four values
                activity.statusItems = new ArrayList<>();
                // Each row has five entries in this order: label, current, level code, low limit,
                // high limit. There are six rows, from temp to TVOC.
                activity.statusItems.add(new String[]{"temp", activity.m_ai.getTemp(), activity.m_ai.getTempEnv(), activity.m_ai.getTempLimitLow(), activity.m_ai.getTempLimitHigh()});
                activity.statusItems.add(new String[]{"humidity", activity.m_ai.getHumi(), activity.m_ai.getHumiEnv(), activity.m_ai.getHumiLimitLow(), activity.m_ai.getHumiLimitHigh()});
                activity.statusItems.add(new String[]{"dust", activity.m_ai.getDustPm10(), activity.m_ai.getDpm10Env(), activity.m_ai.getDustPm10LimitLow(), activity.m_ai.getDustPm10LimitHigh()});
                activity.statusItems.add(new String[]{"ultradust", activity.m_ai.getDustPm25(), activity.m_ai.getDpm25Env(), activity.m_ai.getDustPm25LimitLow(), activity.m_ai.getDustPm25LimitHigh()});
                activity.statusItems.add(new String[]{"co2", activity.m_ai.getCo2(), activity.m_ai.getCo2Env(), activity.m_ai.getCo2LimitLow(), activity.m_ai.getCo2LimitHigh()});
                activity.statusItems.add(new String[]{"TVOC", activity.m_ai.getVoc(), activity.m_ai.getVocEnv(), activity.m_ai.getVocLimitLow(), activity.m_ai.getVocLimitHigh()});
                // Sent only after all six rows are added, so the activity sees a complete list. It
                // is an empty message with what 0, delayed 100 ms; the fields themselves are
                // written from this worker thread.
                activity.aiHandler.sendEmptyMessageDelayed(0, 100L);
            }else if(result.getResultCode().equals("-1")){
                // Result code "-1" shows its message as a short toast (arg1 1).
                Message msg = new Message();
                msg.obj = "부정확한 정보가 포함되어 있습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }else{
                // Any other result code falls through to this second short message.
                Message msg = new Message();
                msg.obj = "SpaceEDGE 정보가 없습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }

        }
        // The task always returns null; all of its effects happen in doInBackground, so
        // onPostExecute has nothing to act on.
        return null;
    }

    @Override
    public void onPostExecute(final String success) {
        super.onPostExecute(success);
    }
    /**
     * Main-looper handler for toasts: arg1 1 is short, 2 is long, and others are ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // msg.obj must be a String, or the cast throws on the main thread.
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
     * Declares no methods; it only types the callback, which doInBackground casts to
     * AiMainActivity.
     */
    public interface SeasonCallback {
    }
}
