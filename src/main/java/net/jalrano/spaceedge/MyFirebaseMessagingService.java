/*
 * Handles Firebase push events. onNewToken sends a changed device token to the server for a
 * signed-in member. onMessageReceived turns a data message into a vibration, a notification that
 * opens MainActivity, and a PushDialogActivity showing the same title and body. Both paths read
 * settings through session; onNewToken always replaces it, while onMessageReceived creates it only
 * if it is still null. Nothing is shown when the alarm toggle in MbrInfoActivity is off or the
 * message has no data payload.
 */
package net.jalrano.spaceedge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import app.core.TokenSaveHandler;
import app.constants.PrefsStore;
import app.constants.ServerAddress;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.AsyncHttpClient;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created by whichever callback runs first, not at service start.
     */
    public PrefsStore session;
    public Vibrator vibrator;
    public static final int NOTIFICATION_ID = 0;

    @Override
    public void onNewToken(String token) {

        session = new PrefsStore(this);

        boolean isChange = false;

        // A change counts only when a token was stored before and differs from the new one.
        // Example: stored "A", new "B" sends; stored null, new "B" sends nothing; stored "B", new
        // "B" sends nothing.
        if(session.getToken() != null && !session.getToken().equals(token)) {
            isChange = true;
        }

        // the new token is only sent for a registered member
        if(session.getMbrSid() == 0) {
            isChange = false;
        }

        if (isChange) {
            // The request is started from the main thread so that AsyncHttpClient has a Looper on
            // which to deliver TokenSaveHandler's callbacks.
            Handler handler = new Handler(Looper.getMainLooper());
            final String myToken = token;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    setTokenKey(myToken);
                }
            });
        }

        Log.e("Firebase", "new token : " + token);
    }

    private void setTokenKey(String token) {
        // Builds a GET query carrying m_sid and token_key and passes the string through
        // ServerAddress.apply before sending. The response goes to TokenSaveHandler, which is also
        // given the token.
        StringBuilder strbURL = new StringBuilder();
        strbURL.append("http://203.0.113.10:8080/set_tokenkey.do?");
        strbURL.append("m_sid=");
        // session is non-null here, because setTokenKey is reached only from onNewToken after that
        // method assigned it.
        strbURL.append(this.session.getMbrSid());
        strbURL.append("&token_key=");
        strbURL.append(token);

        Log.e("strbURL", strbURL.toString());

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(ServerAddress.apply(strbURL.toString()), new TokenSaveHandler(this, token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (session == null) {
            session = new PrefsStore(this);
        }
        Log.e("push", session.getAlarmStatus() + "");
        // Messages with an empty data map are ignored by this method.
        if(message.getData().size() > 0) {
            if(session.getAlarmStatus()) {
                String push_title = message.getData().get("title");
                String push_body = message.getData().get("body");
                Log.e("recieve", push_title +":"+ push_body);

                vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WAKELOCK");
                // The partial wake lock keeps the CPU running for at most 5 seconds and is
                // released by its timeout, with no explicit release call needed.
                wl.acquire(5000);

                NotificationCompat.Builder mBuilder;
                // Casting the current milliseconds to int keeps only the low 32 bits. This gives
                // each PendingIntent a different request code, so FLAG_UPDATE_CURRENT does not
                // overwrite an earlier notification's intent.
                int val = (int) System.currentTimeMillis();

                // Before Android 8.0 there are no channels, so the push_sound resource is played
                // by hand and HIGH priority is set on the builder. From 8.0 on, the channel's
                // IMPORTANCE_HIGH takes over that role.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    Uri defaultSoundUri = Uri.parse("android.resource://net.jalrano.spaceedge/" + R.raw.push_sound);
                    Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSoundUri);
                    r.play();
                    Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), val, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder = new NotificationCompat.Builder(this, "spaceedge_channel");
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
                    mBuilder.setContentTitle(push_title);
                    mBuilder.setContentText(push_body);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    mBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                    mBuilder.setContentIntent(intent);
                } else {
                    Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), val, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("spaceedge_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                    // The channel is re-created on every message, and re-creating an existing id
                    // keeps the existing channel. The builder must name the same spaceedge_channel
                    // id.
                    mBuilder = new NotificationCompat.Builder(this, "spaceedge_channel");
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
                    mBuilder.setContentTitle(push_title);
                    mBuilder.setContentText(push_body);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                    mBuilder.setContentIntent(intent);
                }
                NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                // Because the id is fixed at 0, each new push replaces the previous notification
                // instead of adding another.
                notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                // NEW_TASK is required to start an activity from a Service context. The dialog
                // receives the same title and body as the notification.
                startActivity(new Intent(this, PushDialogActivity.class).putExtra("title", push_title).putExtra("body", push_body).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
