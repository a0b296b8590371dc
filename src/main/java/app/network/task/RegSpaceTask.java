/*
 * Saves space information to the server on a worker thread. When the reply's result code is
 * anything but "-1", it copies the same values into the local "place" table. The request
 * parameters feed both steps: they are posted as they are, then read back key by key to build the
 * row. So the local row matches what was sent, not what the server returned. After the local write
 * it posts a short success toast and finishes the context if it is an Activity. Code "-1" posts an
 * invalid-information toast instead, and a reply that parses to null does nothing.
 */
package app.network.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.db.DbHelper;
import app.ui.HttpPoster;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.vo.ResponseResult;

public class RegSpaceTask extends AsyncTask<Void, Void, String>
{
    public Context context;
    public String path;
    public ContentValues params;
    public String tag    =    "NetworkTask4RegSpaceInfo";

    public RegSpaceTask(Context context, String path, ContentValues params)
    {
        this.context        =    context;
        this.path        =    path;
        this.params        =    params;

        SharedPreferences pref    =    context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME",
            Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor    =    pref.edit();
    }

    @Override
    public String doInBackground(Void... params)
    {
        HttpPoster httpPoster    =    new HttpPoster();
        ValuesHelper.appendAndLog( new StringBuilder().append(path).append(":"), this.params, tag );
        String response    =    httpPoster.post(path,    this.params);

        Gson gson                            =    new          Gson();
        Type resultType = new RegSpaceResponseType(this).getType();
        // Gson returns null for a null input, so a null post result skips both the database write
        // and every toast.
        ResponseResult regSpaceResult        =    gson.fromJson(response,        resultType);

        if (response != null && regSpaceResult != null)
        {
            // Any code other than "-1", including unknown ones, is treated as success and triggers
            // the local write.
            if( !regSpaceResult.getResultCode().equals("-1") )
            {
                // Opens a new helper and writable database just for this write; both are closed
                // below before the success toast is queued.
                DbHelper dbHelper    =    new DbHelper(context, 1000);
                SQLiteDatabase db    =    dbHelper.getWritableDatabase();

                // With an empty where clause, SQLiteDatabase.delete removes every row, so right
                // after the insert below the table holds only this space.
                db.delete("place", "", null);

                // colNames[i] and colValues[i] describe the same column, so both arrays must keep
                // the same order and the same length of 13.
                String colNames[]        =    new String[13];
                String colValues[]        =    new String[13];

                colNames[0]    =    "name";
                colNames[1]    =    "area_code";
                colNames[2]    =    "city_code";
                colNames[3]    =    "dong_code";
                colNames[4]    =    "building_use";
                colNames[5]    =    "floor";
                colNames[6]    =    "building_size";
                colNames[7]    =    "direction";
                colNames[8]    =    "build_year";
                colNames[9]    =    "man_cnt";
                colNames[10]    =    "area";
                colNames[11]    =    "city";
                colNames[12]    =    "dong";

                // params must contain all thirteen keys, because get returns null for a missing
                // key and calling toString on it throws. Numeric values are stored as their text
                // form.
                colValues[0]    =    this.params.get("name").toString();
                colValues[1]    =    this.params.get("area_code").toString();
                colValues[2]    =    this.params.get("city_code").toString();
                colValues[3]    =    this.params.get("dong_code").toString();
                colValues[4]    =    this.params.get("building_use").toString();
                colValues[5]    =    this.params.get("floor").toString();
                colValues[6]    =    this.params.get("building_size").toString();
                colValues[7]    =    this.params.get("direction").toString();
                colValues[8]    =    this.params.get("build_year").toString();
                colValues[9]    =    this.params.get("man_cnt").toString();
                colValues[10]    =    this.params.get("area").toString();
                colValues[11]    =    this.params.get("city").toString();
                colValues[12]    =    this.params.get("dong").toString();

                dbHelper.insertRow(db, "place", colNames, colValues);
                // The database is closed only if it is still open, and the helper is closed after
                // it either way.
                if ( db.isOpen() )
                {
                    db.close();
                }
                dbHelper.close();

                Message msg        =    new Message();
                msg.obj    =    "공간정보가 수정되었습니다.";
                msg.arg1    =    1;
                handler.sendMessage(msg);

                // With a non-Activity context nothing is closed, and the toast alone reports
                // success.
                if ( context instanceof Activity )
                {
                    Activity activity    =    (Activity)context;
                    activity.finish();
                }
                
            } else
            {
                Message msg        =    new Message();
                msg.obj    =    "부정확한 정보가 포함되어 있습니다.";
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
     * Main-looper handler, so toasts requested on the worker thread appear on the UI thread. arg1
     * 1 is short, 2 is long, and other values are ignored.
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
