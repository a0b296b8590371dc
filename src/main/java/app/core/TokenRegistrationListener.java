/*
 * Handles the result of fetching the Firebase instance id token for the home activity. On success
 * it stores the token on the activity and, when it differs from the one saved in the session,
 * sends the member id and token to the server's set_tokenkey endpoint with an asynchronous GET.
 * The new token is written to preferences only if the server reply contains the character 1, so an
 * unconfirmed registration is sent again the next time a token is fetched. A failed task is only
 * logged.
 */
package app.core;

import android.util.Log;

import app.constants.PrefsStore;
import app.constants.ServerAddress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import net.jalrano.spaceedge.HomeActivity;

public class TokenRegistrationListener implements OnCompleteListener<InstanceIdResult> {
    public final HomeActivity activity;

    public TokenRegistrationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            this.activity.token = task.getResult().getToken();
            Log.d("m_strToken", this.activity.token);
            boolean tokenChanged = false;
            // A null, empty or different stored token all count as changed; an equal stored token
            // skips the request entirely.
            if (this.activity.session.getToken() == null || this.activity.session.getToken().length() <= 0
                    || !this.activity.session.getToken().equals(this.activity.token)) {
                tokenChanged = true;
            }
            if (tokenChanged) {
                StringBuilder url = new StringBuilder();
                url.append("http://203.0.113.10:8080/set_tokenkey.do?");
                url.append("m_sid=");
                url.append(this.activity.session.getMbrSid());
                url.append("&token_key=");
                url.append(this.activity.token);
                Log.e("", url.toString());
                new AsyncHttpClient().get(ServerAddress.apply(url.toString()), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        if (response != null && response.length > 0) {
                            String str = new String(response);
                            Log.e("response", str);
                            // Any reply text with a 1 anywhere in it counts as confirmation here.
                            if (str.contains("1")) {
                                PrefsStore ps = TokenRegistrationListener.this.activity.session;
                                ps.editor.putString("token", TokenRegistrationListener.this.activity.token);
                                ps.editor.commit();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headerArray, byte[] errorResponse, Throwable e) {
                    }
                });
            }
            return;
        }
        Log.w("FirebaseInstanceId", "getInstanceId failed", task.getException());
    }
}
