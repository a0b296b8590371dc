/*
 * Sends the params to url on a worker thread and parses the reply as a ResponseResultWeather. A
 * reply coded "0" goes to the listener through onWeatherReceived, still on that worker thread.
 * Codes "-2" and "-3" each have their own short message, every other code shares a generic one,
 * and a null reply or parse is ignored.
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

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.ResponseResultWeather;
import net.jalrano.spaceedge.vo.Weather;

/**
 * Posts params to url and hands the weather of a "0" reply to the listener. Other codes become a short
 * toast.
 */
public class WeatherTask extends AsyncTask<Void, Void, String>{
	/**
	 * Log tag for appendAndLog and the response log.
	 */
	public String tag = "NetworkTask4GetWeather";
	
	public Context context;
	public String url;
	public ContentValues params;

	public WeatherListener listener;
    
	/**
	 * Shows toasts on the main looper for messages posted from doInBackground; arg1 1 is short, 2
	 * long, others ignored.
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
	
	public interface WeatherListener{
		/**
		 * Called from doInBackground, so implementations run off the UI thread and must hand UI
		 * work to the main thread themselves.
		 */
		public void onWeatherReceived(Weather weather);	
	}
	
	/**
	 * Stores the arguments; nothing is sent until execute().
	 */
	public WeatherTask(Context context, String url, ContentValues params, WeatherListener listener){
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
		// Gson returns null for a null or empty string, so responseResultWeather is only
		// dereferenced inside the null check.
		ResponseResultWeather responseResultWeather = gson.fromJson(response, new WeatherTypeToken(this).getType());

		// A null reply or parse produces no callback and no toast.
		if(response != null && responseResultWeather != null){
			Log.e(tag, response);
			if (responseResultWeather.getResultCode().equals("0")) {
				// Passes whatever getResponse returns, which may be null if the reply had no
				// weather object.
				listener.onWeatherReceived(responseResultWeather.getResponse());

			}else{
				// One Message is filled by the chain below; for example code "-5" matches neither
				// "-2" nor "-3" and gets the generic text.
				Message msg = new Message();

				if(responseResultWeather.getResultCode().equals("-2")){

					msg.obj = "사용자 공간정보가 없습니다.";
				}else if(responseResultWeather.getResultCode().equals("-3")){

					msg.obj = "날씨정보가 없습니다.";
				}else{
					msg.obj = "부정확한 정보가 포함되어 있습니다.";
				}

				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		}


		// Always null, so onPostExecute receives null.
		return null;
	}
	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);

	}
}
