/*
 * Posts remote registration parameters in the background and parses the reply as
 * ResponseResultStringValue, whose payload is the new remote's id. On result code "0" it shows a
 * confirmation toast. It then reads the state of the listener, cast to RemoteRegActivity, to
 * choose the next screen: MatchRemoteActivity when the selected brand code is not "0", otherwise
 * RemoteBtnRegEtcActivity. Other codes show an error toast through the main-looper Handler, and a
 * null or empty body does nothing.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import app.ui.HttpPoster;
import net.jalrano.spaceedge.MatchRemoteActivity;
import net.jalrano.spaceedge.RemoteBtnRegEtcActivity;
import net.jalrano.spaceedge.RemoteRegActivity;
import net.jalrano.spaceedge.vo.ResponseResultStringValue;
import app.util.ValuesHelper;

public class RegRemoteTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4RegRemote";
    public Context context;
    public ContentValues params;

    public String url;
    public RegRemoteListener listener;

    public RegRemoteTask(Context context, String url, ContentValues params, RegRemoteListener listener) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster httpPost = new HttpPoster();

        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = httpPost.post(url, params);

        Gson gson = new Gson();
        ResponseResultStringValue responseData = gson.fromJson(response, new RegRemoteResultType(this).getType());

        if(response != null && responseData != null){
            Log.e("response", response);
            if(responseData.getResultCode().equals("0")) {

                Message msg = new Message();
                msg.obj = "리모컨이 등록되었습니다.";
                msg.arg1 = 1;
                handler.sendMessage(msg);

                String remote_id = responseData.getResponse();
                // The listener must be a RemoteRegActivity. Its brandCodes, sp_brand, device and
                // facType fields are read directly from this worker thread.
                RemoteRegActivity activity = (RemoteRegActivity) listener;
                // The spinner's selected position is used as an index into brandCodes, so both
                // must keep the same order and size.
                if (activity.brandCodes.size() > 0)
                    Log.e("m_fac_type", "m_arrBrand==>" + activity.brandCodes.get(activity.sp_brand.getSelectedItemPosition()));

                // 선택된 브랜드 코드에 따라 이동할 화면 결정
                Intent intent;
                // Worked cases: an empty brandCodes goes to RemoteBtnRegEtcActivity. Codes
                // ["0","12"] with position 1 select "12" and go to MatchRemoteActivity, while
                // position 0 selects "0" and goes to RemoteBtnRegEtcActivity.
                if (activity.brandCodes.size() == 0) {
                    intent = new Intent(activity.context, RemoteBtnRegEtcActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", activity.device);
                } else if (!activity.brandCodes.get(activity.sp_brand.getSelectedItemPosition()).equals("0")) {
                    intent = new Intent(activity.context, MatchRemoteActivity.class);
                    // NO_HISTORY keeps the match screen off the back stack once the user leaves
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("device", activity.device);
                    // Only the match screen also receives the device sid, as "did".
                    intent.putExtra("did", activity.device.getSid());
                } else {
                    intent = new Intent(activity.context, RemoteBtnRegEtcActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", activity.device);
                }
                // These extras are added after the branch, so every destination receives the new
                // remote id and facType.
                intent.putExtra("remote_id", remote_id);
                intent.putExtra("fac_type", activity.facType);
                // The activity starts the screen itself, so its fade transition applies.
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            else{
                Message msg;
                // "-1" reports invalid input, and any other non-zero code shows the
                // no-registered-remote message.
                if (responseData.getResultCode().equals("-1")) {
                    msg = new Message();
                    msg.obj = "부정확한 정보가 포함되어 있습니다.";
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }else{
                    msg = new Message();
                    msg.obj = "해당 Device에 등록된 리모콘이 없습니다.";
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }
            }
        }

        return null;
    }

    /**
     * 메인쓰레드의 메시지큐로부터 메시지 받을 핸들러를 만든다
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // arg1 1 gives a short toast, 2 a long one, and other values are ignored.
            switch (msg.arg1) {

                case 1:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * 스레드 작업 후 수행할 작업
     */
    @Override
    public void onPostExecute(String str) {
        super.onPostExecute(str);
    }

    /**
     * The task calls neither method. A real listener is expected to be a RemoteRegActivity.
     */
    public interface RegRemoteListener{
        void onSaveSuccess(String msg);
        void onSaveFail(String msg);
    }
}
