/*
 * Fetches the brand list on a worker thread by posting the parameters to the given path and
 * parsing the reply with Gson. On result code "0" it rebuilds the brand name and code lists held
 * by the listener, which must be a RemoteRegActivity. It then sends the names to that activity's
 * brandHandler. Any other code posts a short toast through this task's main-looper handler
 * instead. doInBackground always returns null, so onPostExecute gets nothing, and all results
 * reach the UI through the activity's lists and handler messages.
 */
package app.network.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.RemoteRegActivity;
import net.jalrano.spaceedge.vo.Brand;
import net.jalrano.spaceedge.vo.ResponseResultBrandList;

public class GetBrandListTask extends AsyncTask<Void,    Void,    String>
{
    public Context context;
    public String path;
    public ContentValues params;
    public BrandListCallback listener;
    public String tag    =    "NetworkTask4GetBrandList";

    public GetBrandListTask( Context context,    String path, ContentValues params, BrandListCallback listener)
    {
        this.context        =    context;
        this.path        =    path;
        this.params        =    params;

        SharedPreferences pref    =    context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME",
             Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor    =    pref.edit();

        this.listener    =    listener;
    }

    @Override
    public String doInBackground(Void... params)
    {
        HttpPoster httpPoster    =    new HttpPoster();
        ValuesHelper.appendAndLog( new StringBuilder().append(path).append(":"), this.params, tag );
        String response    =    httpPoster.post(path,    this.params);

        Gson gson                                    =    new          Gson();
        Type resultType = new BrandListResultType(this).getType();
        // Gson returns null for a null input, so if the post yields null the check below skips
        // every list update and toast.
        ResponseResultBrandList brandListResult    =    gson.fromJson(response,        resultType);

        if (response != null && brandListResult != null)
        {
            if( brandListResult.getResultCode().equals("0") )
            {
                ArrayList<Brand> brandList    =    brandListResult.getResponse();
                RemoteRegActivity activity    =    (RemoteRegActivity) listener;

                // 첫 항목은 선택 안내용 머리글
                activity.brandCodes    =    new ArrayList<>();
                // Both lists are replaced, not appended to, so they stay index-aligned. Index 0 is
                // the placeholder name with an empty code, brand i sits at i+1, and "기타" with code
                // "0" (a typed brand name) comes last. For example, 3 brands give both lists a size of 5.
                activity.brandNames    =    new ArrayList<>();
                activity.brandNames.add("브랜드");
                activity.brandCodes.add("");
                for (Brand brand : brandList)
                {
                    activity.brandNames.add(brand.getBrandName());
                    activity.brandCodes.add(brand.brandId);
                }
                activity.brandNames.add("기타");
                activity.brandCodes.add("0");
                // With "기타" added the size is always above 1, so the lists are always sent.
                if (activity.brandNames.size() > 1)
                {
                    // msg.obj is the same brandNames list just filled, so the receiver can look up
                    // a selected index in brandCodes, which is built in the same order.
                    Message msg    =    activity.brandHandler.obtainMessage();
                    msg.obj    =    activity.brandNames;
                    activity.brandHandler.sendMessage(msg);
                }
            } else
            {
                Message msg;
                // Code "-1" means the request held invalid information, and every other code
                // except "0" is reported as no brands being registered.
                if( brandListResult.getResultCode().equals("-1") )
                {
                    msg        =    new Message();
                    msg.obj    =    "부정확한 정보가 포함되어 있습니다.";
                    msg.arg1    =    1;
                    handler.sendMessage(msg);
                } else
                {
                    msg        =    new Message();
                    msg.obj    =    "해당 항목에 등록된 브랜드가 없습니다.";
                    msg.arg1    =    1;
                    handler.sendMessage(msg);
                }
            }
        }

        return null;
    }

    /**
     * Nothing is returned from doInBackground, so this only runs the base AsyncTask behaviour and
     * all feedback has already been queued on the handlers.
     */
    @Override
    public void onPostExecute(String result)
    {
        super.onPostExecute(result);
    }
    /**
     * Callers pass their activity, and the task casts it to RemoteRegActivity and fills its lists itself.
     */
    public interface BrandListCallback
    {
        void populateBrands(ArrayList<Brand> brands);
    }
    /**
     * Bound to the main looper, so toasts requested from doInBackground appear on the UI thread.
     * arg1 1 gives a short toast, 2 a long one, and any other value is dropped. The toast uses
     * this task's context field.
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
