/*
 * Lets the user pick a Wi‑Fi network and type its password, then passes both to
 * ConnectSpaceEdgeActivity as the extras ssid and wifipw. onResume checks location permissions and
 * GPS, then startWifiScan shows a progress dialog and registers scanReceiver. When results arrive,
 * or the scan fails to start, updateScanResults fills the spinner, closes the dialog and
 * unregisters the receiver. On next, onButtonClicked continues at once if Wi‑Fi is connected.
 * Otherwise it opens the system connectivity panel on Android 10 and later, with the return
 * handled in onActivityResult, or on older versions enables Wi‑Fi and polls on a background
 * thread.
 */
package net.jalrano.spaceedge;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.CancelDialogListener;
import app.core.LocationSettingsListener;
import app.base.LoadingActivity;
import app.ui.DeviceUtil;

import java.util.ArrayList;

public class SetWifiSpaceEdgeActivity extends LoadingActivity {

  public String logTag = SetWifiSpaceEdgeActivity.class.getSimpleName();
  public WifiManager wifiManager;
  /**
   * Created in onCreate, so onResume and updateScanResults can read it directly; updateScanResults
   * appends to it, and whether it is empty in onResume decides whether a scan runs.
   */
  public ArrayList<ScanResult> scanResults;
  /**
   * Built in onResume when null, then cancelled and cleared in onStop, so each return to the
   * screen gets a fresh dialog.
   */
  public ProgressDialog wifiProgressDialog;
  /**
   * Both location permissions are requested because Android returns Wi‑Fi scan results only to
   * apps that hold location permission.
   */
  public String[] requiredPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
  /**
   * Written by onResume and onRequestPermissionsResult, but read only in onResume.
   */
  public boolean permissionGranted;

  @BindView(R.id.txt_title)
  public TextView txt_title;
  @BindView(R.id.sp_wifi_name)
  public Spinner sp_wifi_name;
  @BindView(R.id.et_wifi_pw)
  public EditText et_wifi_pw;

  /**
   * Registered by startWifiScan; updateScanResults, the next button and onDestroy each unregister
   * it and swallow the IllegalArgumentException that a second unregister throws.
   */
  public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context c, Intent intent) {
      final String action = intent.getAction();
      Log.e(logTag, action);
      intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
      updateScanResults();
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_wifi_space_edge);
    ButterKnife.bind(this);

    txt_title.setText(R.string.set_wifi_spaceedge_title);

    // Either branch leaves scanResults non-null and empty before onResume reads its size.
    if(scanResults != null)
      scanResults.clear();
    else
      scanResults = new ArrayList<>();

  }

  /**
   * Needs onResume to have set wifiProgressDialog and wifiManager first.
   */
  public final void startWifiScan(){
    wifiProgressDialog.setMessage("Scanning Wifi.....!");
    wifiProgressDialog.show();

    // The receiver is registered before startScan so that a broadcast arriving right away is not
    // missed.
    final IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    registerReceiver(scanReceiver, filter);

    // startScan returns false when the system refuses the scan, for example when throttled; the
    // results cached from an earlier scan are then shown, which also closes the dialog.
    boolean success = wifiManager.startScan();
    if (!success){
      // scan failure handling
      Log.e(logTag, "ScanFailed");
      updateScanResults();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.e(logTag, "onResume=====>"+Build.VERSION.SDK_INT);

    if(wifiProgressDialog == null)
      wifiProgressDialog = new ProgressDialog(this);

    // Uses the application context, which outlives this activity, to get the Wi‑Fi service.
    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    // Only an empty list starts the permission, GPS and scan sequence, so coming back after
    // results have loaded does not rescan.
    if(scanResults.size() == 0){
      ArrayList<String> deniedPermissions = new ArrayList<>();

      for (String i : requiredPermissions) {
        Log.e(logTag, "check==>"+i);
        if (ContextCompat.checkSelfPermission(this, i) != PackageManager.PERMISSION_GRANTED) {
          deniedPermissions.add(i);
        }
      }

      if (!deniedPermissions.isEmpty()) {
        // Request code 100 matches the case in onRequestPermissionsResult; the scan then starts
        // from there, because permissionGranted stays false here.
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 100);
        permissionGranted = false;
      }
      else{
        permissionGranted = true;
      }

      if(permissionGranted){
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        boolean gpsEnable = false;
        // With GPS off, the dialog's listeners take over, gpsEnable stays false and no scan starts
        // here.
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {

          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage("GPS가 꺼져있습니다. 장치 등록을 위해 GPS를 켜시겠습니까?")
                  .setCancelable(false)
                  .setPositiveButton("Yes",new LocationSettingsListener(this))
                  .setNegativeButton("No", new CancelDialogListener(this));

          AlertDialog alert = builder.create();
          alert.show();

        }
        else{
          gpsEnable = true;
        }

        if(gpsEnable){
          startWifiScan();
        }


      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    if(wifiProgressDialog != null){
      wifiProgressDialog.cancel();
      wifiProgressDialog = null;
    }
  }

  @Override
  public void onDestroy() {
    try {
      unregisterReceiver(scanReceiver);
    }
    catch(Exception e){}

    super.onDestroy();
  }

  public final void updateScanResults() {
    ArrayList<ScanResult> arrListScanResultTmp = (ArrayList) wifiManager.getScanResults();

    Log.e("arrListScanResultTmp",  "==>"+arrListScanResultTmp.size());

    // Any SSID containing the filter substring is left out; String.contains is case-sensitive, so
    // other spellings still pass.
    for(ScanResult e : arrListScanResultTmp){
      if(!e.SSID.contains("SpaceEdge")){
        scanResults.add(e);
      }
    }

    Log.e("arrListScanResultTmp", "==>step 2 : "+scanResults.size());

    ArrayList<String> ssids = new ArrayList<>();

    // Spinner positions follow scanResults order, so getSelectedItem returns the SSID string at
    // the chosen index.
    for(ScanResult e : scanResults)
      ssids.add(e.SSID);

    // Each SSID goes into tv_wifi_name inside spinner_item_wifi, both in the closed view and,
    // through setDropDownViewResource, in the drop-down rows.
    ArrayAdapter<String> ssidAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_wifi, R.id.tv_wifi_name, ssids);
    ssidAdapter.setDropDownViewResource(R.layout.spinner_item_wifi);
    sp_wifi_name.setAdapter(ssidAdapter);

    // The null check covers results that arrive after onStop has cleared the dialog, since the
    // receiver stays registered until it is unregistered.
    if(wifiProgressDialog != null)
      wifiProgressDialog.cancel();

    // Unregistering here lets one scan fill the list once; another scan needs startWifiScan again
    // to re-register.
    try {
      unregisterReceiver(scanReceiver);
    }
    catch(Exception e){}
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    switch (requestCode) {
      case 100: {
        // The decision rests on grantResults[0], the first permission sent from onResume; an empty
        // array, as on an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          permissionGranted = true;
          // Starts the scan directly, without the GPS check that onResume does.
          startWifiScan();
        } else {
          Message msg = new Message();
          msg.obj = "WIFI 권한이 필요합니다..";
          msg.arg1 = 1;
          messageHandler.sendMessage(msg);
        }
      }
      break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode , int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 999 is the request code of the connectivity panel that onButtonClicked opens on Android 10
    // and later.
    if (requestCode == 999) {
      Log.e(logTag, "resultCode==>"+resultCode);
      // Only RESULT_CANCELED moves on, carrying the spinner's current selection and the typed
      // password.
      if (resultCode == RESULT_CANCELED) {
        Log.e(logTag, "activity result==>2");

        Intent in = new Intent(context, ConnectSpaceEdgeActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps ConnectSpaceEdgeActivity off the back stack once the user
        // leaves it.
        in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        in.putExtra("ssid", sp_wifi_name.getSelectedItem().toString());
        in.putExtra("wifipw", et_wifi_pw.getText().toString());
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    }
  }

  // arg1: 1 shows a short toast, 2 a long one
  public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      // Bound to the main looper, so a message sent from a callback or the polling thread still
      // shows its toast on the UI thread; arg1 values other than 1 and 2 show nothing.
      switch (msg.arg1) {
        case 1:
          Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
          break;

        case 2:
          Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
          break;
      }
    }
  };

  /**
   * Kept as fields so the polling thread in onButtonClicked reads the values captured at click
   * time.
   */
  public String selectedSsid = null;
  public String wifiPassword = null;

  @OnClick({R.id.btn_exit, R.id.ll_next})
  public void onButtonClicked(View v){
    vibrator.vibrate(100);

    switch(v.getId()){
      case R.id.btn_exit:
        finish();
        break;

      case R.id.ll_next:
        boolean isRequired = true;

        try {
          unregisterReceiver(scanReceiver);
        }
        catch(Exception e){}


        wifiPassword = et_wifi_pw.getText().toString();
        Object selectedItem = sp_wifi_name.getSelectedItem();
        // A null selection, as with an empty spinner, becomes the empty string, which the check
        // below rejects with a toast.
        selectedSsid = selectedItem != null ? selectedItem.toString() : "";

        if(selectedSsid.equals("")){
          Message msg = new Message();
          msg.obj = "사용하실 WIFI를 입력해 주세요.";
          msg.arg1 = 1;
          messageHandler.sendMessage(msg);
          isRequired = false;
        }

        if(!isRequired)
          return;

        wifiProgressDialog.setMessage("Connecting SpaceEDGE.....!");
        wifiProgressDialog.show();

        // Apps targeting Android 10 or later cannot switch Wi‑Fi on themselves, so those devices
        // get the connectivity panel, while older ones call setWifiEnabled and poll.
        if (!DeviceUtil.isWifiConnected(context)) {
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            Log.e(logTag, "1");
            Message msg = new Message();
            msg.obj = "WIFI를 활성화 후 'SpaceEdge를 연결해 주세요.";
            msg.arg1 = 1;
            messageHandler.sendMessage(msg);
            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
            startActivityForResult(panelIntent, 999);
            // Returning here skips the shared transition at the end; the next step comes from
            // onActivityResult.
            return;
          }
          else{
            Log.e(logTag, "2");

            WifiManager mainWifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
            if (mainWifi != null) {
              mainWifi.setWifiEnabled(true);
            }

            // wait until Wi-Fi is connected, then continue to the connect screen
            new Thread() {
              @Override
              public void run() {

                // Polls once a second until Wi-Fi reports connected or the screen is destroyed.
                while (!isDestroyed()) {
                  try {
                    // The sleep comes before the first check, so the earliest handoff is about one
                    // second after Wi‑Fi was enabled.
                    sleep(1000);
                  } catch (InterruptedException e) {
                    e.printStackTrace();
                  }

                  if (DeviceUtil.isWifiConnected(context)) {
                    Log.e(logTag, "android 9 미만 isWifiConnected==>true");

                    Intent in = new Intent(context, ConnectSpaceEdgeActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    in.putExtra("ssid", selectedSsid);
                    in.putExtra("wifipw", wifiPassword);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // Leaving the loop after one handoff stops polling and opens the next screen
                    // only once.
                    break;
                  }
                }
              }
            }.start();
            // Skips the transition at the end, because the thread applies its own after its
            // startActivity.
            return;
          }
        }
        else{
          Log.e(logTag, "이미 wifi 연결");

          // Already connected, so it moves on at once; the break then reaches the fade transition
          // after the switch.
          Intent in = new Intent(context, ConnectSpaceEdgeActivity.class);
          in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          in.putExtra("ssid", selectedSsid);
          in.putExtra("wifipw", wifiPassword);
          startActivity(in);
        }
        break;

      default:
        // Any other id returns without a transition.
        return;
    }
    // Only the exit button and the already-connected path reach this point; the other paths
    // returned earlier.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
