/*
 * Fetches a profile with an authenticated GET on a background thread. On HTTP 200 with a "message"
 * of "success", it converts the nested "response" object to NaverLoginResponse and hands it to the
 * listener, which is cast to LoginActivity. The body is returned from doInBackground and reaches
 * onPostExecute; on a non-200 status that body is the error text. The listener runs on the worker
 * thread. An IOException is only printed, and whatever was read so far is still returned.
 */
package app.network.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.constants.ServerAddress;
import net.jalrano.spaceedge.LoginActivity;
import net.jalrano.spaceedge.vo.NaverLoginResponse;

public class NaverProfileTask extends AsyncTask<Void, Void, String> {

    public String url;
    public String authorization;
    public NaverLoginListener listener;

    public NaverProfileTask(String url, String authorization, Context context, NaverLoginListener listener) {
        this.url = url;
        this.authorization = authorization;

        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... unused) {
        StringBuffer response = new StringBuffer();
        HttpURLConnection con = null;
        try {
            // The local variable shadows the field, so this.url is needed. It is passed through
            // ServerAddress.apply before the URL is built.
            URL url = new URL(ServerAddress.apply(this.url));
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            // The caller supplies the complete header value, which is sent unchanged.
            con.setRequestProperty("Authorization", authorization); //String token
            // getResponseCode sends the request. A network failure throws IOException here and
            // jumps to the catch block.
            int responseCode = con.getResponseCode();

            BufferedReader br;
            if (responseCode == HttpURLConnection.HTTP_OK) { // 정상 호출
                br = new BufferedReader(new InputStreamReader(con.getInputStream()));
            } else {  // 오류 발생
                // Error bodies are still read, so the returned string holds the server's error
                // text; an error without a body reads as empty.
                br = new BufferedReader(new InputStreamReader(con.getErrorStream() != null ? con.getErrorStream() : new ByteArrayInputStream(new byte[0])));
            }

            String inputLine;
            // Lines are joined without their line breaks, so the result is the whole body as one
            // string.
            while ((inputLine = br.readLine()) != null) {
                response.append(inputLine);
            }
            br.close();

            // 정상 호출인 경우에만 응답을 해석
            if (responseCode == HttpURLConnection.HTTP_OK) {
                Log.e("response", response.toString());
                if (response.length() > 0) {
                    Gson gson = new Gson();
                    // Parsing into a generic map first lets the code check "message" before
                    // committing to the profile type.
                    Map<String, Object> map = gson.fromJson(response.toString(), new MapResultType(this).getType());

                    if (map != null) {
                        if (map.get("message").equals("success")) {

                            // Gson returns the "response" value as a nested map, so it is written
                            // back to JSON and parsed again into NaverLoginResponse.
                            NaverLoginResponse responseData = gson.fromJson(gson.toJson(map.get("response")), new NaverLoginResultType(this).getType());
                            if (responseData != null) {

                                ((LoginActivity) listener).loginWithNaver(responseData);
                                // These logs run only after the listener returns, so a listener
                                // that throws skips them.
                                Log.e("response2", responseData.getGender() + ":" + responseData.getNick() + ":" + responseData.getBirthday());

                                Log.e("naver response", responseData.getGender() + ":" + responseData.getNick() + ":" + responseData.getBirthday());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also closes the reader's stream when an error skipped br.close().
            if (con != null) con.disconnect();
        }

        // Returns whatever was read, which is empty if the request failed before any line arrived.
        return response.toString();
    }

    /**
     * 스레드 작업 후 수행할 작업
     */
    @Override
    public void onPostExecute(String str) {
        super.onPostExecute(str);
    }

    /**
     * Has no methods. Any listener passed in must be a LoginActivity, because doInBackground casts
     * it when the profile arrives.
     */
    public interface NaverLoginListener{

    }
}
