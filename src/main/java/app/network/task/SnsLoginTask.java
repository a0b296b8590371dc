/*
 * Background task that sends social login values to the server and routes the user by the reply.
 * The JSON body is parsed into ResponseResultMbrs, and a missing result code shows an error toast.
 * Code 0 clears the local place table, saves the member and opens LoginInfoActivity with the login
 * type. Code 1 saves the member and its sid, then opens HomeActivity if a place is stored or
 * InitActivity if not. Any other code shows an invalid-information toast, and every toast goes
 * through a main-looper handler.
 */
package app.network.task;

import android.app.Activity;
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

import app.constants.PrefsStore;
import app.db.DbHelper;
import app.ui.HttpPoster;
import app.util.LocalStore;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.HomeActivity;
import net.jalrano.spaceedge.InitActivity;
import net.jalrano.spaceedge.LoginInfoActivity;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

public class SnsLoginTask extends AsyncTask {
    public Context context;
    public ContentValues values;
    public String url;
    public String tag = "NetworkTask4SNSLogin";

    public SnsLoginTask(Context context, String url, ContentValues values) {
        this.context = context;
        this.url = url;
        this.values = values;
        context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Context.MODE_MULTI_PROCESS).edit();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        HttpPoster httpPoster = new HttpPoster();
        ValuesHelper.appendAndLog(new StringBuilder().append(this.url).append(":"), this.values, this.tag);
        String response = httpPoster.post(this.url, this.values);
        Log.e(this.tag, "snslogin response====>" + response);
        // Gson returns null for a null response string, so the check below covers both a failed
        // post and an empty parse.
        ResponseResultMbrs result = new Gson().fromJson(response, new MbrsTypeToken(this).getType());
        if (response == null || result == null) {
            return null;
        }
        Log.e(this.tag, "" + result.getResultCode());
        Log.e(this.tag, "" + result.getResponse());
        // The nick is logged only when a member body is present, so a reply without one does not
        // throw while logging.
        Log.e(this.tag, "" + (result.getResponse() != null ? result.getResponse().getNick() : null));


        // A reply without a code stops here with a short toast, before the equals calls below
        // would dereference it.
        if (result.getResultCode() == null) {
            Message msg = new Message();
            msg.obj = "문제가 발생하였습니다.(err_code:login_01)";
            msg.arg1 = 1;
            this.messageHandler.sendMessage(msg);
            return null;
        }

        Log.e(this.tag, "" + result.getResultCode());

        if (result.getResultCode().equals("0")) {
            // Rows in the place table are deleted before the new member is saved, so the
            // LoginInfoActivity path starts without earlier places.
            DbHelper dbHelper = new DbHelper(this.context, 1000);
            dbHelper.getWritableDatabase().delete("place", "", null);
            dbHelper.close();
            Mbrs mbr = result.getResponse();
            LocalStore.saveMbrs(this.context, mbr);
            Intent intent = new Intent(this.context, LoginInfoActivity.class);
            intent.putExtra("login_type", mbr.getLoginType());
            // NO_HISTORY keeps the next screen off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.context.startActivity(intent);
            // The fade transition applies only when the context is an Activity; other contexts
            // skip it.
            if (this.context instanceof Activity) {
                ((Activity) this.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }

        } else if (result.getResultCode().equals("1")) {
            Mbrs mbr = result.getResponse();
            LocalStore.saveMbrs(this.context, mbr);
            // Only code 1 records the member sid in PrefsStore; code 0 saves the member record
            // alone.
            new PrefsStore(this.context).setMbrSid(mbr.getSid());
            // A stored place decides the target: HomeActivity if one exists, otherwise
            // InitActivity.
            if (LocalStore.getPlace(this.context) != null) {
                Intent intent = new Intent(this.context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                this.context.startActivity(intent);
                if (this.context instanceof Activity) {
                    ((Activity) this.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            } else {
                Intent intent = new Intent(this.context, InitActivity.class);
                // CLEAR_TOP reuses an existing InitActivity in the task and removes the activities
                // above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.context.startActivity(intent);
                if (this.context instanceof Activity) {
                    ((Activity) this.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

        } else {

            Message msg = new Message();
            msg.obj = "부정확한 정보가 포함되어 있습니다.";
            msg.arg1 = 1;
            this.messageHandler.sendMessage(msg);

        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
    }

    /**
     * Uses the same arg1 rule as the other tasks: 1 shows a short toast, 2 a long one, and any
     * other value is ignored.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Toast.makeText(SnsLoginTask.this.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    return;
                case 2:
                    Toast.makeText(SnsLoginTask.this.context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    return;
                default:
                    return;
            }
        }
    };
}
