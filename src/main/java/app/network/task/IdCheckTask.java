/*
 * Asks the server whether an ID is available by posting params to url on a worker thread and
 * parsing the reply as a ResponseResultMbrs. Code "0" marks the LoginInfoActivity listener's ID as
 * checked and shows a short toast; code "1" clears that flag and shows a different toast. Any
 * other code, or a null reply or parse, changes nothing and shows no message.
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
import net.jalrano.spaceedge.LoginInfoActivity;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class IdCheckTask extends AsyncTask<Void, Void, String>{

	public Context context;
	public String url;
	public ContentValues params;
	public IdCheckListener listener;

	public interface IdCheckListener{

	}
	/**
	 * Main-looper handler so toasts requested from the worker thread run on the UI thread; arg1 1
	 * short, 2 long.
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
	
	public IdCheckTask(Context context, String url, ContentValues params, IdCheckListener listener){
		this.context = context;
		this.url = url;
		this.params = params;
		context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Activity.MODE_MULTI_PROCESS).edit();
		this.listener = listener;
	}

	@Override
	public String doInBackground(Void... unused) {
		HttpPoster poster = new HttpPoster();
		// Unlike the other tasks, the params are not logged before this post.
		String response = poster.post(url, params);
		
		Gson gson = new Gson();
		ResponseResultMbrs responseResultMbrs = gson.fromJson(response, new IdCheckResultType(this).getType());


		// Logged before the null check, so a null reply appears as "null".
		Log.e(tag, "" + response);
		
		// Null reply or parse leaves the ID flag as it was.
		if(response != null && responseResultMbrs != null){
			// The listener must be a LoginInfoActivity for either branch; other codes skip both
			// casts.
			if (responseResultMbrs.getResultCode().equals("0")) {
				((LoginInfoActivity)listener).setIdChecked(true);
				Message msg = new Message();
				msg.obj = "가입 가능한 ID입니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			
			}else if(responseResultMbrs.getResultCode().equals("1")){
				((LoginInfoActivity)listener).setIdChecked(false);
				Message msg = new Message();
				msg.obj = "이미 가입된 ID 입니다.";
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		
		}
		// Always null.
		return null;
	}
	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);

	}

	public String tag = "NetworkTask4IDCheck";

}
