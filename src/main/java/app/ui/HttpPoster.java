/*
 * Sends a form-encoded POST and returns the response body as a string. The parameters are joined
 * into key=value pairs, the address is resolved through ServerAddress.apply, and the body is read
 * only on HTTP 200. Any other status, a malformed URL or an I/O error returns null, so callers can
 * tell failure (null) from an empty 200 reply ("").
 */
package app.ui;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import app.constants.ServerAddress;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpPoster {

    /**
     * Every ContentValues value must be non-null because each one goes through toString. For
     * example, {a=1, b="x y"} becomes "a=1&b=x%20y", with the pair order following valueSet.
     */
    public String post(String receiveUrl, ContentValues params) {
        HttpURLConnection httpUrlConnection = null;
        StringBuffer strParams = new StringBuffer();
        String strResponse = "";

        // A null map sends an empty body.
        if (params == null) {
            strParams.append("");
        } else {
            boolean hasParam = false;
            for (Map.Entry<String, Object> parameter : params.valueSet()){
                String strKey = parameter.getKey();
                String strVal = parameter.getValue().toString();

                if(hasParam) {
                    strParams.append("&");
                }

                strParams.append(Uri.encode(strKey));
                strParams.append("=");
                strParams.append(Uri.encode(strVal));

                // hasParam turns true after the first pair, but only when there are two or more
                // pairs, so "&" goes before every later pair. Keys and values are URL-encoded (UTF-8).
                if(!hasParam && params.size() >= 2) {
                    hasParam = true;
                }
            }
        }

        try {
            URL url = new URL(ServerAddress.apply(receiveUrl));
            httpUrlConnection = (HttpURLConnection) url.openConnection();

            httpUrlConnection.setRequestProperty("Accept-Charset", "UTF-8");
            httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            httpUrlConnection.setRequestMethod("POST");
            // setDoOutput allows getOutputStream to be used, and writing the body there sends the
            // request before getResponseCode reads the reply.
            httpUrlConnection.setDoOutput(true);

            String strParam = strParams.toString();
            OutputStream os = httpUrlConnection.getOutputStream();
            os.write(strParam.getBytes("UTF-8"));
            Log.e("strParams", strParam);
            os.flush();
            os.close();

            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), "UTF-8"));
                String strLine;

                while ((strLine = in.readLine()) != null) {
                    // readLine strips line terminators, so a multi-line response is joined with no
                    // newlines between its lines.
                    strResponse += strLine;
                }
            } else {
                return null;
            }
        } catch (MalformedURLException e) {
            Log.e("error", e.toString());
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            Log.e("error", e.toString());
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null returns, so the connection is always
            // released.
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
        return strResponse;
    }
}
