/*
 * Waits for a newly configured device to report itself over MQTT, with a two-minute countdown on
 * screen. onCreate starts two background loops, and both stop once the shared destroyed flag is
 * set. One checks every second for an active network and pings a host until a ping succeeds. The
 * other, MqttPollThread, keeps an MQTT subscription alive, ticks the countdown and drains
 * AppState.messageQueue. A payload whose first field contains DEVIN stores the serial number and
 * opens DeviceRegCompleteActivity; running out of time instead shows an alert whose button leads
 * to AddSpaceEdgeActivity, and worker-side UI changes go through main-looper handlers.
 */
package net.jalrano.spaceedge;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.LoadingActivity;
import app.constants.AppState;
import app.mqtt.MqttSubscriber;
import app.ui.PingUtils;
import app.ui.TitleDialog;

import java.io.IOException;
import java.util.Queue;
import org.eclipse.paho.client.mqttv3.MqttClient;

public class ConnectWifiActivity extends LoadingActivity {

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.tv_second)
    public TextView tv_second;
    @BindView(R.id.iv_loading_bar)
    public ImageView iv_loading_bar;

    /**
     * Alert shown when the countdown expires; it is assigned on the main thread just before
     * show(), and dialogClickListener reads it to dismiss it.
     */
    public TitleDialog dialog;
    /**
     * Stop flag shared by the main thread and both worker loops; it is set by onDestroy, by the
     * timeout branch and after a matching registration message. Loops check it only at the top of
     * each pass, so a loop can finish its current pass after it is set.
     */
    public boolean destroyed = false;
    /**
     * Seconds left before timeout: written once in onCreate, then decremented only by
     * MqttPollThread, while timerHandler reads it on the main thread for display.
     */
    public int remainingSeconds;

    /**
     * Handles the timeout alert's button: closes it and opens AddSpaceEdgeActivity, with
     * FLAG_ACTIVITY_NO_HISTORY so that screen is not kept on the back stack once the user leaves
     * it.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            dialog.dismiss();

            Intent intent = new Intent(context, AddSpaceEdgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };

    /**
     * Bound to the main looper so the worker thread never touches views itself. The message
     * carries no data; it shows whatever remainingSeconds holds when handled, which may already be
     * one lower than when it was sent.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            tv_second.setText(String.valueOf(remainingSeconds));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_wifi);

        ButterKnife.bind(this);

        txt_title.setText(R.string.connect_spaceedge_title);

        // Animated loading spinner
        Glide.with(context).asGif().load(R.drawable.spinner_1s)
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_loading_bar);


        // Network probe loop: once a second it classifies the active network and, if one is up,
        // pings a fixed host. The first successful ping logs and ends the loop; otherwise it
        // repeats until destroyed is set, and an interrupted sleep is only logged.
        new Thread() {
            @Override
            public void run() {
                while (!destroyed) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // 1: Wi-Fi, 2: mobile, 3: not connected
                    int networkType;
                    // A null NetworkInfo means no active network and is treated like any type
                    // other than Wi-Fi or mobile.
                    if (activeNetworkInfo != null) {
                        int type = activeNetworkInfo.getType();
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            networkType = 2;
                        } else if (type == ConnectivityManager.TYPE_WIFI) {
                            networkType = 1;
                        } else {
                            networkType = 3;
                        }
                    } else {
                        networkType = 3;
                    }
                    // Only type 3 skips the ping; Wi-Fi and mobile are probed alike. A ping that
                    // throws leaves isAvailable false, so the loop retries a second later.
                    if (networkType != 3) {
                        boolean isAvailable = false;
                        try {
                            isAvailable = PingUtils.ping("203.0.113.10");
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (isAvailable) {
                            Log.e("ping test", "OK!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

                            break;
                        }
                    }
                }
            }
        }.start();


        // The probe thread is already running but never reads this; it is set before
        // MqttPollThread starts, so that thread's first pass sees 120.
        remainingSeconds = 120; // 60×2 : 2분

        MqttPollThread mqttThread = new MqttPollThread();
        // Marked daemon so it does not keep the VM alive on its own; the probe thread above is
        // not.
        mqttThread.setDaemon(true);
        mqttThread.start();
    }

    /**
     * Each pass sleeps one second, then either handles timeout or does one countdown tick plus a
     * full drain of the message queue. Every drained entry adds a two-second sleep, so a pass can
     * take much longer than a second and the shown count is not wall-clock time.
     */
    public class MqttPollThread extends Thread {
        @Override
        public void run() {
            while (!destroyed) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Timeout: the tick message shows the final value (0 when counted down from 120).
                // The alert is posted to the main looper because dialogs need the UI thread, and
                // destroyed then ends this loop and the probe loop.
                if (remainingSeconds <= 0) {
                    Message msg = timerHandler.obtainMessage();
                    timerHandler.sendMessage(msg);

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Countdown ran out without a registration message
                            dialog = new TitleDialog(context,
                                    getResources().getString(R.string.alert_title),
                                    "공유기 SSID 또는 비밀번호가 정확하지 않습니다. 다시 확인하여 주세요.",
                                    dialogClickListener);
                            dialog.show();
                        }
                    }, 0);

                    destroyed = true;
                } else {
                    // Builds a new subscriber whenever there is none or its client is not
                    // connected, so a dropped connection is retried on the next pass. A session
                    // already connected in AppState is reused as is. It subscribes to /APP/ plus
                    // the member sid at QoS 2.
                    if (AppState.wifiSetupSession == null || AppState.wifiSetupSession.client == null || !AppState.wifiSetupSession.client.isConnected()) {
                        Log.e("mqtt", "mqtt new==>/APP/" + mbrs.getSid());
                        AppState.wifiSetupSession = new MqttSubscriber("tcp://" + "203.0.113.10" + ":" + "1883",
                                "spaceedge_sub_" + MqttClient.generateClientId());
                        AppState.wifiSetupSession.subscribe("/APP/" + mbrs.getSid(), 2);
                    }
                    Message msg = timerHandler.obtainMessage();
                    timerHandler.sendMessage(msg);

                    // Decremented after the tick is posted: starting at 120, passes post 120 down
                    // to 1 (120 ticks), and the pass after that finds 0 and times out.
                    remainingSeconds--;
                    // Each entry is a topic and payload pair. Worked example: payload DEVIN;ABC
                    // splits into {DEVIN, ABC}, so ABC is saved as serial_number; a topic like
                    // /APP/7 splits into {"", APP, 7}.
                    Queue<String[]> queue = AppState.messageQueue;
                    while (queue.size() > 0) {
                        String[] msgs = queue.poll();
                        Log.e("mqtt_data", "mqtt===>" + msgs[0] + ":" + msgs[1]);
                        // An entry with too few fields, such as a topic without a slash (topics[1]
                        // is read before the length check) or a payload without a semicolon,
                        // throws here; it is logged and dropped, and the drain goes on.
                        try {
                            String[] topics = msgs[0].split("/");
                            Log.e("mqtt_data", topics[0] + ":" + topics[1]);
                            if (topics.length > 0) {
                                String[] values = msgs[1].split(";");
                                Log.e("mqtt_data", values[0] + ":" + values[1]);
                                if (values[0].contains("DEVIN")) {

                                    session.editor.putString("serial_number", values[1]);
                                    session.editor.commit();

                                    Intent intent = new Intent(context, DeviceRegCompleteActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                                    Log.e("mqtt_data", "==========>DeviceReg");

                                    // Setting the flag and breaking ends both the drain and the
                                    // outer loop, so any later entries stay in
                                    // AppState.messageQueue.
                                    destroyed = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Pauses two seconds after every entry, matched or not, except the
                        // matching one, whose break skips it.
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public ConnectWifiActivity() {
        // Toast handler that is created but never kept
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // arg1 1 gives a short toast and 2 a long one; any other value shows nothing.
                if (msg.arg1 == 1) {
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 2) {
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Setting the flag lets both background loops end at their next check instead of running on
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume=====>");
    }
}
