/*
 * Fetches the current Ai state by posting params to url on a worker thread and parsing the reply
 * as a ResponseResultAi. On code "0" it stores the Ai in the AiMainActivity listener, rebuilds its
 * six sensor rows and sends message 0 to the activity's aiHandler 100 ms later, with no toast.
 * Code "-1" and any other code produce two different short toasts. The raw reply is logged only
 * when both it and its parse are non-null.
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

public class AiTask extends AsyncTask<Void, Void, String>{
	public Context context;
	public String url;
	public ContentValues params;

	public AiListener listener;

	public interface AiListener{
	}
	/**
	 * Main-looper handler that turns arg1 1 into a short toast and 2 into a long one, so
	 * worker-thread code can show messages.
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
	 * Stores the request data; the post happens later in doInBackground.
	 */
	public AiTask(Context context, String url, ContentValues params, AiListener listener){
		this.context = context;
		this.url = url;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public String doInBackground(Void... unused) {
		HttpPoster poster = new HttpPoster();
		// Logs the url and params under tag before the post.
		ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
		String response = poster.post(url, params);
		
		Gson gson = new Gson();
		// A null or empty response gives a null result from Gson, which is why every read of it
		// sits inside the null check.
		ResponseResultAi responseResultAi = gson.fromJson(response, new AiFetchResultType(this).getType());

		// When the reply or its parse is null, nothing is logged and no toast is shown.
		if(response != null && responseResultAi != null){
			Log.e(tag, response);
			if (responseResultAi.getResultCode().equals("0")) {

				// Unlike the mode and on/off tasks, success here shows no toast and only updates
				// the activity.
				Ai ai = responseResultAi.getResponse();
				// Throws ClassCastException if the listener is not an AiMainActivity.
				AiMainActivity activity = (AiMainActivity) listener;
				activity.m_ai = ai;
				// one row per sensor: label followed by its four values
				activity.statusItems = new ArrayList<>();
				// Rows follow label, value, Env, low limit, high limit, and six are always added,
				// from temp to TVOC.
				String[] tempRow = {"temp", activity.m_ai.getTemp(), activity.m_ai.getTempEnv(), activity.m_ai.getTempLimitLow(), activity.m_ai.getTempLimitHigh()};
				activity.statusItems.add(tempRow);
				String[] humidityRow = {"humidity", activity.m_ai.getHumi(), activity.m_ai.getHumiEnv(), activity.m_ai.getHumiLimitLow(), activity.m_ai.getHumiLimitHigh()};
				activity.statusItems.add(humidityRow);
				String[] dustRow = {"dust", activity.m_ai.getDustPm10(), activity.m_ai.getDpm10Env(), activity.m_ai.getDustPm10LimitLow(), activity.m_ai.getDustPm10LimitHigh()};
				activity.statusItems.add(dustRow);
				String[] ultradustRow = {"ultradust", activity.m_ai.getDustPm25(), activity.m_ai.getDpm25Env(), activity.m_ai.getDustPm25LimitLow(), activity.m_ai.getDustPm25LimitHigh()};
				activity.statusItems.add(ultradustRow);
				String[] co2Row = {"co2", activity.m_ai.getCo2(), activity.m_ai.getCo2Env(), activity.m_ai.getCo2LimitLow(), activity.m_ai.getCo2LimitHigh()};
				activity.statusItems.add(co2Row);
				String[] tvocRow = {"TVOC", activity.m_ai.getVoc(), activity.m_ai.getVocEnv(), activity.m_ai.getVocLimitLow(), activity.m_ai.getVocLimitHigh()};
				activity.statusItems.add(tvocRow);
				// Posted after m_ai and statusItems are set so the activity's handler reads the new
				// data, with what 0 and a 100 ms delay.
				activity.aiHandler.sendEmptyMessageDelayed(0, 100L);

			}else if(responseResultAi.getResultCode().equals("-1")){

				Message msg = new Message();
				msg.obj = "부정확한 정보가 포함되어 있습니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}else{

				// Any code other than "0" or "-1" lands here and gets this message, distinct from
				// the device messages in the other Ai tasks.
				Message msg = new Message();
				msg.obj = "SpaceEDGE 정보가 없습니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		}
		// Always null, so onPostExecute gets null.
		return null;
	}
	@Override
	public void onPostExecute(String res) {
		super.onPostExecute(res);
	}

	/**
	 * Log tag for appendAndLog and the response log.
	 */
	public String tag = "NetworkTask4GetAi";


}
