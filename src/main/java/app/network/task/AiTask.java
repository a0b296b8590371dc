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
import common.util.ValuesHelper;
import net.jalrano.spaceedge.AiMainActivity;
import net.jalrano.spaceedge.vo.Ai;
import net.jalrano.spaceedge.vo.ResponseResultAi;

/**
 * Fetches Ai data and fills the AiMainActivity sensor table. Unlike the mode and on/off tasks, it
 * shows no toast on success.
 */
public class AiTask extends AsyncTask<Void, Void, String>{
	public Context context;
	public String url;
	public ContentValues params;

	public AiListener listener;

	public interface AiListener{
	}
	/**
	 * Main-looper handler so that toasts sent from the worker thread appear on the UI thread. arg1
	 * of 1 is short, 2 is long, and other values are dropped.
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
	
	public AiTask(Context context, String url, ContentValues params, AiListener listener){
		this.context = context;
		this.url = url;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public String doInBackground(Void... audioInfoItem) {
		HttpPoster poster = new HttpPoster();
		ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
		String response = poster.post(url, params);
		
		Gson gson = new Gson();
		// A null response gives a null result from Gson, which is why every read of it sits inside
		// the response null check.
		ResponseResultAi responseResultAi = gson.fromJson(response, new AiFetchResultType(this).b);

		if(response != null){
			Log.e(tag, response);
			if (responseResultAi.getResultCode().equals("0")) {

				Ai ai = responseResultAi.getResponse();
				// The listener must be an AiMainActivity, or the cast throws ClassCastException.
				AiMainActivity activity = (AiMainActivity) listener;
				activity.ai = ai;
				// one row per sensor: label followed by its four values
				activity.aiItems = new ArrayList<>();
				String[] tempRow = {"temp", activity.ai.getTempValue1(), activity.ai.getTempValue2(), activity.ai.getTempValue3(), activity.ai.getTempValue4()};
				activity.aiItems.add(tempRow);
				String[] humidityRow = {"humidity", activity.ai.getHumidityValue1(), activity.ai.getHumidityValue2(), activity.ai.getHumidityValue3(), activity.ai.getHumidityValue4()};
				activity.aiItems.add(humidityRow);
				String[] dustRow = {"dust", activity.ai.getDustValue1(), activity.ai.getDustValue2(), activity.ai.getDustValue3(), activity.ai.getDustValue4()};
				activity.aiItems.add(dustRow);
				String[] ultradustRow = {"ultradust", activity.ai.getUltradustValue1(), activity.ai.getUltradustValue2(), activity.ai.getUltradustValue3(), activity.ai.getUltradustValue4()};
				activity.aiItems.add(ultradustRow);
				String[] co2Row = {"co2", activity.ai.getCo2Value1(), activity.ai.getCo2Value2(), activity.ai.getCo2Value3(), activity.ai.getCo2Value4()};
				activity.aiItems.add(co2Row);
				String[] tvocRow = {"TVOC", activity.ai.getTvocValue1(), activity.ai.getTvocValue2(), activity.ai.getTvocValue3(), activity.ai.getTvocValue4()};
				activity.aiItems.add(tvocRow);
				// Posted after ai and aiItems are set so the activity's handler reads the new
				// data, with what 0 and a 100 ms delay.
				activity.uiHandler.sendEmptyMessageDelayed(0, 100L);

			}else if(responseResultAi.getResultCode().equals("-1")){

				Message msg = new Message();
				msg.obj = "부정확한 정보가 포함되어 있습니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}else{

				Message msg = new Message();
				msg.obj = "SpaceEDGE 정보가 없습니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		}
		return null;
	}
	@Override
	public void onPostExecute(String res) {
		super.onPostExecute(res);
	}

	public String tag = "NetworkTask4GetAi";


}
