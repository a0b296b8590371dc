/*
 * Posts the login parameters on a worker thread and parses the reply into a ResponseResultMbrs
 * with Gson. Success is judged only by a non-null member object in the reply, not by any result
 * code. The member is saved with LocalStore and its sid with PrefsStore before InitActivity is
 * started, so both are stored by the time it opens. A reply without a member shows a short toast
 * asking for a correct ID and password. A reply that parses to null shows nothing.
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

import java.lang.reflect.Type;

import app.util.LocalStore;
import app.constants.PrefsStore;
import app.ui.HttpPoster;
import net.jalrano.spaceedge.InitActivity;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;

/**
 * @brief 사용자 로그인을 수행하는 백그라운드 쓰레드
 * 로그인 요청에 대한 응답을 파싱한다.
 * 정상적인 사용자 정보를 받으면 회원 SID를 저장하고
 * InitActivity로 전환한다.
 */
public class LoginTask extends AsyncTask<Void, Void, String>
{
    public Context context;
    public String path;
    public ContentValues params;
    /**
     * Created in the constructor from the same context, and written only after a reply carrying a
     * member object.
     */
    public PrefsStore prefStore;
    
    public LoginTask(Context context, String strPath, ContentValues objParams)
    {
        this.context    =    context;
        this.path    =    strPath;
        this.params    =    objParams;
        prefStore = new PrefsStore(context);
    }
    
    @Override
    public String doInBackground(Void... params)
    {
        HttpPoster httpPoster    =    new HttpPoster();
        String response    =    httpPoster.post(path,    this.params);

        Log.e("login", "" + response);

        Gson gson                            =    new          Gson();
        Type resultType = new MemberResultType(this).getType();
        // Gson returns null for a null input, so a null post result skips both the login and the
        // toast.
        ResponseResultMbrs userResult        =    gson.fromJson(response,        resultType);

        if (response != null && userResult != null)
        {
            Mbrs userInfo    =    userResult.getResponse();
            
            if (userInfo    !=    null)
            {
                LocalStore.saveMbrs(context, userInfo);

                prefStore.setMbrSid(userInfo.getSid());

                Intent goIntent = new Intent(context,    InitActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes an InitActivity already in the task come to the
                // top, with the activities above it finished, rather than adding a second copy.
                goIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(goIntent);

                // overridePendingTransition applies to the startActivity just issued, so it must
                // come right after it. With a non-Activity context, the default transition is
                // used.
                if (context    instanceof Activity)
                {
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in,    android.R.anim.fade_out);
                }
            } else
            {
                Message msg        =    new Message();
                msg.obj        =    "정확한 ID와 비밀번호를 입력해 주십시요.";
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
     * Main-looper handler, so the failed-login toast is shown on the UI thread. arg1 1 is short, 2
     * is long, and other values are ignored.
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
