/*
 * Joins the phone to the hub's fixed Wi-Fi network, then sends the hub the SSID and password taken
 * from the launching intent over a socket, and moves on to the Wi-Fi screen. onCreate calls
 * connectWifi at once when DeviceUtil reports Wi-Fi connected; otherwise it waits for location
 * permission or a Wi-Fi-enabled broadcast. connectWifi runs a worker thread that retries the join
 * up to 100 times and then starts SocketConnectThread, while a main-thread timer finishes the
 * screen if infoSent is still false after 100 seconds. Each reply read by sendCommand reaches
 * handleResponse, which advances commandStep and sends the next field until step 4 closes the
 * socket. Worker threads reach the UI only through toastHandler and progressHandler.
 */
package net.jalrano.spaceedge;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.SocketConnectThread;
import app.base.LoadingActivity;
import app.response.ResponseListener;
import app.socket.SocketConnection;
import app.ui.DeviceUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.SocketException;

public class ConnectSpaceEdgeActivity extends LoadingActivity implements ResponseListener {
  @BindView(R.id.txt_title) public TextView txt_title;
  @BindView(R.id.iv_loading_bar) public ImageView iv_loading_bar;

  /**
   * Set by the worker thread at the start of connectWifi and used later by the network callback,
   * so it is null until the first connectWifi call runs.
   */
  public WifiManager wifiManager;

  /**
   * True once either location permission is held, and only then does onCreate register the Wi-Fi
   * receiver.
   */
  public boolean locationGranted;
  /**
   * Picks the WPA-PSK configuration on devices below Android 10; at its default of true the
   * open-key branch is not taken.
   */
  public boolean useWpa = true;

  /**
   * Socket wrapper that sendCommand reads and needs non-null; handleResponse at step 4 and
   * onDestroy close it and set it to null.
   */
  public SocketConnection protocolControl;
  public ProgressDialog wifiProgressDialog;

  public String ssid;
  public String wifiPassword;
  /**
   * Set only when step 4 completes; the 100-second timer in connectWifi finishes the screen while
   * it is still false.
   */
  public boolean infoSent = false;

  public ResponseListener responseListener;
  /**
   * Counts replies from the hub. handleResponse increments it before choosing what to send, so its
   * new value names the next field to go out.
   */
  public int commandStep = 1;
  /**
   * Written by the worker loop and the network callback; it ends the retry loop and decides
   * between starting the socket and showing the failure toast.
   */
  public boolean wifiConnected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_connect_space_edge);
    ButterKnife.bind(this);
    wifiProgressDialog = new ProgressDialog(this);
    Intent intent = getIntent();
    // These are the home network's credentials, sent to the hub at steps 2 and 3 of
    // handleResponse.
    ssid = intent.getStringExtra("ssid");
    wifiPassword = intent.getStringExtra("wifipw");
    responseListener = this;
    txt_title.setText(R.string.connect_spaceedge_title);
    // Animated loading spinner, cached from source
    Glide.with(context).asGif().load(R.drawable.spinner_1s)
        .diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_loading_bar);

    if (DeviceUtil.isWifiConnected(context)) {
      Log.e("wifi connect step", "3");
      Log.e("isWifiConnected", "true");
      connectWifi();
    } else {
      Log.e("wifi connect step", "3_1");
      Log.e("isWifiConnected", "false");
      // The request goes out only when both location permissions are denied, so holding either one
      // counts as granted; code 100 is the one onRequestPermissionsResult handles.
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
              != PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
              != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(
            new String[] {
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION
            },
            100);
        locationGranted = false;
      } else {
        locationGranted = true;
      }
      if (locationGranted) {
        // The receiver is registered after a 3-second delay, and its handler calls connectWifi
        // once Wi-Fi is enabled. While permission is still being requested nothing is registered
        // here, and connectWifi comes from the permission result instead.
        new Handler()
            .postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                    registerReceiver(wifiReceiver, filter);
                  }
                },
                3000L);
      }
    }
  }

  /**
   * Each call starts its own worker thread and posts its own 100-second timeout.
   */
  public final void connectWifi() {
    new Thread() {
      @Override
      public void run() {
        networkRequestState = 0;
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // getSSID usually returns the name in quotes, so a contains test still matches. When the
        // phone is already on the hub, the retry loop is skipped and wifiConnected is set
        // directly.
        if (!wifiManager.getConnectionInfo().getSSID().contains("SpaceEdge")) {
          if (wifiManager != null) wifiManager.disconnect();
          // Up to 100 passes, each starting with a 1-second sleep; the loop breaks as soon as the
          // current SSID is the hub's.
          for (int i = 0; i < 100; i++) {
            Log.e("wifi connect step", "5");
            try {
              Thread.sleep(1000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }

            // From Android 10, apps join a network through ConnectivityManager with a WPA2
            // specifier rather than adding a saved configuration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              Log.e("android api version", "29");
              WifiNetworkSpecifier.Builder builder =
                  new WifiNetworkSpecifier.Builder().setSsid("SpaceEdge").setWpa2Passphrase("12345678");
              WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();
              NetworkRequest networkRequest =
                  new NetworkRequest.Builder()
                      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                      .setNetworkSpecifier(wifiNetworkSpecifier)
                      .build();
              ConnectivityManager connectivityManager =
                  (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

              final ConnectivityManager.NetworkCallback networkCallback =
                  new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                      Log.e("networkCallback", "onAvailable");
                      if (wifiManager
                          .getConnectionInfo()
                          .getSSID()
                          .contains("SpaceEdge")) {
                        Log.e("wifi connect step", "5_4");
                        networkRequestState = 1;
                        wifiConnected = true;
                      } else {
                        networkRequestState = 2;
                        wifiConnected = false;
                      }
                    }

                    @Override
                    public void onLost(Network network) {
                      Log.e("networkCallback", "onLost");
                      networkRequestState = 2;
                    }

                    @Override
                    public void onUnavailable() {
                      Log.e("networkCallback", "onUnavailable");
                      networkRequestState = 2;
                    }
                  };

              networkRequestState = 0;   // each request waits for its own answer
              connectivityManager.requestNetwork(networkRequest, networkCallback);
              Log.e("wifi connect step", "5_2");
              // Wait until the network callback reports a result
              while (networkRequestState == 0) {
                Log.e("networkRequestState", networkRequestState + "==>");
                try {
                  Thread.sleep(1000);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
              }
              // A request that did not join the hub is released before the next pass asks again.
              if (!wifiConnected) {
                try {
                  connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException ie) {
                }
              }

            } else {
              // Below Android 10 the hub is added as a saved configuration, with SSID and key
              // wrapped in double quotes, the form WifiConfiguration expects for text values.
              Log.e("android api version", "28 이하");
              Log.e("connectWifi", "connectWifi Start");
              WifiConfiguration conf = null;
              if (useWpa) {
                Log.e("wpa", "wifi WPA");
                conf = new WifiConfiguration();
                conf.SSID = "\"".concat("SpaceEdge").concat("\"");
                conf.priority = 40;
                conf.hiddenSSID = true;
                conf.wepTxKeyIndex = 0;
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                conf.preSharedKey = "\"".concat("12345678").concat("\"");
              } else {
                Log.e("etc", "wifi ETC");
                conf = new WifiConfiguration();
                conf.SSID = "\"".concat("SpaceEdge").concat("\"");
                conf.priority = 40;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                conf.allowedAuthAlgorithms.clear();
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
              }

              // addNetwork returns -1 on failure; then nothing is enabled, and the SSID check
              // after the branch decides the pass.
              int networkID = wifiManager.addNetwork(conf);
              Log.e("networkID", "networkID===>" + networkID);

              if (networkID != -1) {
                // Passing true disables the other saved networks so the device prefers this one,
                // and reconnect then asks it to join.
                boolean isWifiConnected = wifiManager.enableNetwork(networkID, true);
                wifiManager.saveConfiguration();
                Log.e("wifiConnected", "wifiConnected===>" + isWifiConnected);
                wifiManager.reconnect();
              }
            }
            // Both branches end with this check, so a pass succeeds once the current SSID names
            // the hub.
            if (wifiManager.getConnectionInfo().getSSID().contains("SpaceEdge")) {
              Log.e("wifi connect step", "5_4");
              wifiConnected = true;
            }
            Log.e(
                "getSSID()",
                wifiManager.getConnectionInfo().getSSID()
                    + ":SpaceEdge:"
                    + wifiManager.getConnectionInfo().getSSID().contains("SpaceEdge"));
            if (wifiConnected) break;
          }

        } else {
          wifiConnected = true;
        }
        // After joining, a vibration and the progress dialog mark the switch to sending. A
        // 2-second pause comes before SocketConnectThread starts with this activity.
        if (wifiConnected) {
          Log.e("wifi connect step", "6");
          vibrator.vibrate(100L);
          Message message = new Message();
          message.obj = "Send Wifi Info.....!";
          progressHandler.sendMessage(message);
          try {
            Thread.sleep(2000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          new SocketConnectThread(ConnectSpaceEdgeActivity.this).start();
        } else {
          Message message = new Message();
          message.obj = "SpaceEdge에 연결되지 않습니다.";
          // arg1 1 makes toastHandler show it as a short toast.
          message.arg1 = 1;
          toastHandler.sendMessage(message);
        }
      }
    }.start();

    // Give up if the Wi-Fi info has not been delivered in time
    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                if (!infoSent) {
                  Log.e("socket close", "socket not send info================>");
                  Message message = new Message();
                  message.obj = "WIFI 정보가 전달이 되지 않았습니다. 다시 시도해 주십시요..";
                  message.arg1 = 2;
                  toastHandler.sendMessage(message);
                  try {
                    if (wifiProgressDialog != null) wifiProgressDialog.cancel();
                  } catch (IllegalArgumentException ie) {
                  }
                  finish();
                }
              }
            },
            100000L);
  }

  // Answer to the Android 10+ network request: 0 still waiting, 1 joined the hub, 2 failed
  public int networkRequestState = 0;
  /**
   * Unregisters itself right after starting connectWifi, so a later Wi-Fi enable starts no second
   * join. NETWORK_STATE_CHANGED events are only logged.
   */
  public BroadcastReceiver wifiReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent argIntent) {
          String action = argIntent.getAction();
          switch (action) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
              // A missing extra reads as WIFI_STATE_UNKNOWN, which no case handles.
              switch (argIntent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN)) {
                case WifiManager.WIFI_STATE_DISABLED:
                  Log.e("wifi reciever", "WIFI 비활성화 됨");
                  break;
                case WifiManager.WIFI_STATE_DISABLING:
                  Log.e("wifi reciever", "WIFI 비활성화 중");
                  break;
                case WifiManager.WIFI_STATE_ENABLED:
                  Log.e("wifi connect step", "4");
                  Log.e("wifi reciever", "WIFI 활성화 됨");
                  connectWifi();
                  try {
                    unregisterReceiver(wifiReceiver);
                  } catch (IllegalArgumentException ie) {
                  }
                  break;
                case WifiManager.WIFI_STATE_ENABLING:
                  Log.e("wifi reciever", "WIFI 활성화 중");
                  break;
              }
              break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
              NetworkInfo netInfo =
                  argIntent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
              NetworkInfo.DetailedState detailState =
                  netInfo != null ? netInfo.getDetailedState() : null;
              if (netInfo != null) Log.e("typename", netInfo.getTypeName() + "");
              if (detailState == NetworkInfo.DetailedState.CONNECTED) {
                Log.e("wifi reciever", "네트워크 연결");
              } else if (detailState == NetworkInfo.DetailedState.DISCONNECTED) {
                Log.e("wifi reciever", "네트워크 해제");
              }
              break;
          }
        }
      };

  /**
   * Shows worker-thread messages on the main looper: arg1 1 gives a short toast, 2 a long one, and
   * any other value shows nothing.
   */
  public final Handler toastHandler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
          switch (m.arg1) {
            case 1:
              Toast.makeText(context, (String) m.obj, Toast.LENGTH_SHORT).show();
              break;
            case 2:
              Toast.makeText(context, (String) m.obj, Toast.LENGTH_LONG).show();
          }
        }
      };

  /**
   * Sets the dialog text from the message and shows it. Messages that arrive after onDestroy nulls
   * the dialog are ignored.
   */
  public final Handler progressHandler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
          if (wifiProgressDialog != null) {
            wifiProgressDialog.setMessage((String) m.obj);
            wifiProgressDialog.show();
          }
        }
      };

  /**
   * Called with each non-empty line read by sendCommand, on that command's worker thread. A reply
   * without OK or ok still advances commandStep, so the next reply is matched against the step
   * after it.
   */
  public void handleResponse(String argResString) {
    Log.e("receive data", argResString + ":" + commandStep);
    commandStep++;

    if (argResString.contains("OK") || argResString.contains("ok")) {
      // Example: a reply while commandStep is 1 raises it to 2 and sends the ssid. The next raises
      // it to 3 and sends wifipw, and the next raises it to 4, closing the socket and opening
      // ConnectWifiActivity.
      switch (commandStep) {
        case 1:
          sendCommand("m_sid=" + session.getMbrSid());
          break;
        case 2:
          sendCommand("ssid=" + ssid);
          break;
        case 3:
          sendCommand("wifipw=" + wifiPassword);
          break;
        case 4:
          try {
            if (protocolControl != null) {
              protocolControl.close();
              protocolControl = null;
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
          infoSent = true;
          if (wifiProgressDialog != null) wifiProgressDialog.cancel();
          Intent intent = new Intent(context, ConnectWifiActivity.class);
          // FLAG_ACTIVITY_NO_HISTORY keeps the Wi-Fi screen out of the back stack once the user
          // leaves it.
          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          startActivity(intent);
          overridePendingTransition(
              android.R.anim.fade_in,
              android.R.anim.fade_out);
          break;
      }
    }
  }

  /**
   * Writes one command and reads one reply line on a new thread, so the caller never blocks on the
   * socket. The reply feeds handleResponse, which sends the next command, making one round trip
   * per step.
   */
  public final void sendCommand(final String command) {
    new Thread() {
      @Override
      public void run() {
        // Reads protocolControl and commandStep once at the start, so a later close or step change
        // does not alter this send; connection must be non-null here.
        SocketConnection connection = protocolControl;
        int step = commandStep;
        try {
          if (connection.socket != null) {
            Log.e(
                "ProtocolControl",
                "m_socket.getInetAddress().getHostAddress()====>"
                    + connection.socket.getInetAddress().getHostAddress());
            // The writer is created once and reused. Autoflush is off, so the explicit flush
            // pushes each command out.
            if (connection.writer == null) {
              connection.writer =
                  new PrintWriter(
                      new BufferedWriter(new OutputStreamWriter(connection.socket.getOutputStream())),
                      false);
            }
            connection.writer.print(command);
            connection.writer.flush();
            Log.e(
                "sendCommand",
                step + "==>" + (command.startsWith("wifipw=") ? "wifipw=****" : command));
            // A new reader on each call reads up to the next line break; null means the stream
            // ended, and then no step runs.
            String response =
                new BufferedReader(new InputStreamReader(connection.socket.getInputStream())).readLine();
            if (response != null) {
              Log.e("response", step + "==>" + response);
              if (!response.equals("")) {
                ((ConnectSpaceEdgeActivity) connection.listener).handleResponse(response);
              }
            }
          }
        } catch (SocketException e) {
          Log.e("SocketException", e.getMessage());
        } catch (IOException e) {
          Log.e("IOException", "==>" + e.getMessage());
        }
      }
    }.start();
  }

  @Override
  public void onDestroy() {
    try {
      unregisterReceiver(wifiReceiver);
    } catch (IllegalArgumentException ie) {
    }
    try {
      if (protocolControl != null) {
        protocolControl.close();
        protocolControl = null;
      }
    } catch (NetworkOnMainThreadException e) {
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (wifiProgressDialog != null) {
      wifiProgressDialog.cancel();
      wifiProgressDialog = null;
    }
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int argRequestCode, String[] permissions, int[] grantResults) {
    switch (argRequestCode) {
      case 100:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          locationGranted = true;
          Log.e("wifi reciever", "REQUEST_ENABLE_WIFI");
          connectWifi();
          try {
            unregisterReceiver(wifiReceiver);
          } catch (IllegalArgumentException ie) {
          }
        } else {
          Message message = new Message();
          message.obj = "WIFI 권한이 필요합니다..";
          message.arg1 = 1;
          toastHandler.sendMessage(message);
        }
        break;
    }
  }
}
