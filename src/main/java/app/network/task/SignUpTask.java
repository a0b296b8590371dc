/*
 * Posts sign-up parameters in the background and parses the reply as ResponseResultMbrs. On result
 * code "0" it empties the local place table, saves the returned member through LocalStore and
 * stores the member sid in the PrefsStore session. It then opens HomeActivity if LocalStore
 * reports a place, otherwise SpaceInfoActivity. Code "1" saves the returned member and shows an
 * already-registered toast, and other codes show an invalid-information toast. It has no separate
 * response null check and relies on Gson returning null for a null or empty body.
 */
package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import app.constants.PrefsStore;
import app.db.DbHelper;
import app.ui.HttpPoster;
import net.jalrano.spaceedge.HomeActivity;
import net.jalrano.spaceedge.SpaceInfoActivity;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;
import app.util.LocalStore;
import app.util.ValuesHelper;

public class SignUpTask extends AsyncTask<Void, Void, String> {
    public String tag = "NetworkTask4SignUp";
    public Context context;
    public ContentValues params;

    public String url;
    public PrefsStore session;

    public SignUpTask(Context context, String url, ContentValues params) {
        this.context = context;
        this.url = url;
        this.params = params;

        // The session store is created on the calling thread from the same context used for the
        // later saves.
        session = new PrefsStore(context);
    }

    @Override
    public String doInBackground(Void... unused) {
        HttpPoster httpPost = new HttpPoster();

        ValuesHelper.appendAndLog(new StringBuilder().append(url).append(":"), params, tag);
        String response = httpPost.post(url, params);
        Log.e(tag, "signup response====>"+response);
        Gson gson = new Gson();
        // The null result Gson gives for a null or empty body is the only guard before the result
        // code is read.
        ResponseResultMbrs responseData = gson.fromJson(response, new SignUpResultType().getType());

        if(responseData != null){
            if(responseData.getResultCode().equals("0")) {
        /* 데이터 올바르게 들어왔음 */

                initLocalSavedRegion();

                Mbrs member = responseData.getResponse();

                LocalStore.saveMbrs(context, member);

                // 세션저장
                session.setMbrSid(member.getSid());

                // An existing place from LocalStore leads to HomeActivity; no place leads to
                // SpaceInfoActivity.
                if(LocalStore.getPlace(context) != null){

                    Intent intent = new Intent(context, HomeActivity.class);
                    // NO_HISTORY on both targets keeps them off the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);

                    if(context instanceof Activity)
                        ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }else{
                    Intent intent = new Intent(context, SpaceInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);

                    if(context instanceof Activity)
                        ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                // Returns early, but the value is null on every path, so onPostExecute always
                // receives null.
                return null;

            }
            else{
                // Code "1" still carries a member payload, which is saved locally. No session sid
                // is set and no screen is opened.
                if(responseData.getResultCode().equals("1")){
                    //서버에서 결과코드 1을 줬을 경우, 이미 등록된 회원입니다.
                    Mbrs member = responseData.getResponse();

                    LocalStore.saveMbrs(context, member);

                    Message msg = new Message();
                    msg.obj = "이미 가입된 회원 정보 입니다.";
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }

                else{
                    Message msg = new Message();
                    msg.obj = "부정확한 정보가 포함되어 있습니다.";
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
     * Runs on the worker thread from doInBackground. It opens a writable database, deletes the
     * rows of place, then closes the database before the helper.
     */
    private void initLocalSavedRegion(){
        //기존에 저장된 장소(공간) 정보 삭제

        DbHelper dbHelper = new DbHelper(context, 1000);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // An empty where clause matches every row, so the whole place table is emptied.
        db.delete("place", "", null);

        db.close();
        dbHelper.close();
    }
}
