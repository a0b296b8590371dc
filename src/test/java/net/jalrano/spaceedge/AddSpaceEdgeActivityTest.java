/*
 * Drives the hub-adding flow screen by screen under Robolectric: the Wi-Fi choice with its GPS
 * prompt, the handover of SSID and password to ConnectSpaceEdgeActivity, the join of the hub's
 * access point, the DEVIN that stores the serial, and the room details that register the hub. Each
 * test first sets up a member with a place through StandIns. It then fakes the phone's network
 * state through the shadows of ConnectivityManager and WifiManager, and follows the activities the
 * app starts with StandIns.next and StandIns.started. The helpers chain: openConnect puts the
 * phone on MyHome and opens the connect screen, and joinHub switches it to SpaceEdge and answers
 * the app's pending network requests. sendWifiInfo runs the two in that order and waits between
 * them for the request to exist. Thread checks read live stack traces, so they poll instead of
 * asserting at once.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import app.constants.PrefsStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import standin.HubStandIn;

/** Adding a hub (jobs 14-17): Wi-Fi choice, TCP provisioning of the hub stand-in, its DEVIN, the room details. */
@RunWith(RobolectricTestRunner.class)
public class AddSpaceEdgeActivityTest {

  /**
   * These are set up for each test instance from the application Robolectric creates for that
   * test, so the shadows configured through cm and wifi belong to the running test.
   */
  final Application app = RuntimeEnvironment.getApplication();
  final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
  final WifiManager wifi = app.getSystemService(WifiManager.class);

  @Test
  public void addDeviceLeadsThroughTheGpsPromptToTheScanAndHandsSsidAndPasswordOn() {
    // The member has a place, so InitActivity lands on HomeActivity, whose add_device button
    // starts the flow.
    StandIns.memberWithPlace("hub14@example.com");
    onWifi("\"MyHome\"");
    // Both location permissions are granted and the GPS provider is off, so opening the Wi-Fi
    // screen shows the GPS dialog asserted below.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(ShadowScanResult.newInstance("MyHome", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412),
        ShadowScanResult.newInstance("SpaceEdge", "00:11:22:33:44:66", "[WPA2-PSK]", -30, 2412),
        ShadowScanResult.newInstance("Neighbour", "00:11:22:33:44:77", "[WPA2-PSK]", -70, 2437))));   // an ArrayList, as Android answers

    // StandIns.next returns the next started screen of the given class, so each click below moves
    // the flow one screen forward.
    Robolectric.buildActivity(InitActivity.class).setup();
    StandIns.next(HomeActivity.class).findViewById(R.id.add_device).performClick();
    StandIns.next(AddSpaceEdgeActivity.class).findViewById(R.id.ll_next).performClick();
    // The Wi-Fi screen is built from the intent AddSpaceEdgeActivity started, and its controller
    // is kept to drive the return from the location settings.
    ActivityController<SetWifiSpaceEdgeActivity> controller = Robolectric.buildActivity(SetWifiSpaceEdgeActivity.class, StandIns.started(SetWifiSpaceEdgeActivity.class)).setup();
    AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("GPS가 꺼져있습니다. 장치 등록을 위해 GPS를 켜시겠습니까?", shadowOf(gps).getMessage().toString());
    gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs whatever the click queued before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

    // GPS is switched on before the resume, so on coming back the screen finds the provider
    // enabled and scans instead of prompting again.
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    controller.pause().stop().restart().start().resume();   // back from the location settings: the scan starts
    SetWifiSpaceEdgeActivity setWifi = controller.get();
    // The list fills off the main thread, so the test polls. Of the three scan results the list
    // ends with two entries, and position 1 is Neighbour, so the SpaceEdge network is not among
    // the choices.
    StandIns.waitFor(() -> setWifi.sp_wifi_name.getCount() == 2);
    assertEquals("Neighbour", setWifi.sp_wifi_name.getItemAtPosition(1));
    setWifi.et_wifi_pw.setText("home-pw-1");
    setWifi.findViewById(R.id.ll_next).performClick();

    Intent connect = StandIns.started(ConnectSpaceEdgeActivity.class);
    // No network was picked, yet the handed-on SSID is MyHome, the network the phone is on,
    // without the quotes WifiInfo reported.
    assertEquals("MyHome", connect.getStringExtra("ssid"));
    assertEquals("home-pw-1", connect.getStringExtra("wifipw"));
  }

  @Test
  public void connectSendsSidSsidAndPasswordToTheHubOverItsAccessPoint() {
    Mbrs member = StandIns.memberWithPlace("hub15@example.com");
    ConnectSpaceEdgeActivity connect = sendWifiInfo();

    StandIns.started(ConnectWifiActivity.class);
    // These progress markers are read after ConnectWifiActivity has been started, so by then the
    // hub has taken the data.
    assertEquals(4, connect.commandStep);
    assertTrue(connect.infoSent);
    HubStandIn hub = StandIns.hub();
    // The hub receives the member's sid as text, hence the String.valueOf.
    assertEquals(String.valueOf(member.getSid()), hub.memberSid);
    assertEquals("MyHome", hub.ssid);
    assertEquals("home-pw-1", hub.wifiPassword);
  }

  @Test
  public void theHubsDevinStoresItsSerialAndOpensTheRoomDetails() {
    StandIns.memberWithPlace("hub16@example.com");
    // Clearing serial_number first makes the later assert show that this flow wrote the serial.
    new PrefsStore(app).editor.remove("serial_number").commit();
    sendWifiInfo();
    // ConnectWifiActivity waits for the hub on the home network, and the hub's DEVIN leads on to
    // DeviceRegCompleteActivity.
    Robolectric.buildActivity(ConnectWifiActivity.class, StandIns.started(ConnectWifiActivity.class)).setup();

    StandIns.started(DeviceRegCompleteActivity.class);
    assertEquals(StandIns.SERIAL, new PrefsStore(app).getSerialNumber());
  }

  @Test
  public void roomDetailsRegisterTheHubAndHomeListsIt() {
    Mbrs member = StandIns.memberWithPlace("hub17@example.com");
    Robolectric.buildActivity(InitActivity.class).setup();
    StandIns.next(HomeActivity.class);   // the place is now on the device
    new PrefsStore(app).editor.putString("serial_number", StandIns.SERIAL).commit();   // as the hub's DEVIN left it

    // This screen is built directly without the earlier steps, so the place and the serial must
    // already be stored before setup.
    DeviceRegCompleteActivity reg = Robolectric.buildActivity(DeviceRegCompleteActivity.class).setup().get();
    StandIns.pick(reg.sp_device_name, "거실");
    // Picking 거실 leaves the placeholder entry at position 0, so real room names start at position
    // 1.
    assertEquals("장치 이름", reg.sp_device_name.getItemAtPosition(0));
    reg.et_device_floor.setText("3");
    // A lone "." as the room size makes the first save stop with a toast. The fields are then
    // filled again with a valid size before the second save.
    reg.et_building_size.setText(".");
    reg.sp_direction.setSelection(2);
    reg.et_man_cnt.setText("2");
    reg.findViewById(R.id.ll_save).performClick();
    StandIns.waitFor(() -> "공간면적을 입력해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));
    reg.et_building_size.setText("10");
    reg.sp_direction.setSelection(2);
    reg.et_man_cnt.setText("2");
    reg.findViewById(R.id.ll_save).performClick();

    // The saved Device reaches RemoteListActivity as the "device" extra, and its sid is the key of
    // the backend record checked below.
    Device device = (Device) StandIns.started(RemoteListActivity.class).getSerializableExtra("device");
    assertEquals("장치 정보가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
    Map<String, Object> stored = StandIns.backend().devices.get(Integer.valueOf(device.getSid()));
    assertEquals(StandIns.SERIAL, stored.get("s_num"));
    assertEquals((Object) member.getSid(), stored.get("m_sid"));
    // Direction position 2 is stored as East. The size of 10 entered above is stored as a number
    // beginning with 33.05, so only that prefix is compared.
    assertEquals("East", stored.get("room_direction"));
    assertTrue(String.valueOf(stored.get("room_size")).startsWith("33.05"));
    // A fresh HomeActivity loads its list from the backend, which now holds exactly this one hub.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    StandIns.waitFor(() -> home.lv_device_list.getAdapter() != null && home.lv_device_list.getAdapter().getCount() == 1);
    assertEquals("거실", ((Device) home.lv_device_list.getAdapter().getItem(0)).getName());
  }

  @Test
  public void savingBeforeTheRoomListHasLoadedAsksForTheName() {
    // The clone keeps the shared HOME_IN_GANGNAM array intact for other tests. The array lists a
    // key and then its value, so the value sits one place after its key.
    String[] home = StandIns.HOME_IN_GANGNAM.clone();
    home[Arrays.asList(home).indexOf("building_use") + 1] = "";   // the server gives no room list for it
    StandIns.memberWithPlace("hub17b@example.com", home);
    Robolectric.buildActivity(InitActivity.class).setup();
    StandIns.next(HomeActivity.class);
    DeviceRegCompleteActivity reg = Robolectric.buildActivity(DeviceRegCompleteActivity.class).setup().get();
    // The failed room-list load shows as a toast. Only after it does the save run with no name
    // chosen, and it must ask for the device name instead of saving.
    StandIns.waitFor(() -> ShadowToast.showedToast("부정확한 정보가 포함되어 있습니다."));
    reg.findViewById(R.id.ll_save).performClick();
    StandIns.waitFor(() -> "장치 이름을 선택해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void leavingTheWaitForTheHubEndsItsPingThread() {
    StandIns.memberWithPlace("hub16b@example.com");
    shadowOf(cm).setActiveNetworkInfo(null);   // no network: no ping succeeds
    // With no active network the screen's ping loop keeps retrying, so its threads stay alive
    // until the screen goes away.
    ActivityController<ConnectWifiActivity> waiting = Robolectric.buildActivity(ConnectWifiActivity.class).setup();
    StandIns.waitFor(() -> !pingThreads().isEmpty());
    // The threads are captured while they run, because getAllStackTraces no longer lists threads
    // that have ended.
    List<Thread> ping = pingThreads();
    waiting.pause().stop().destroy();
    StandIns.waitFor(() -> ping.stream().noneMatch(Thread::isAlive));
  }

  @Test
  public void aRefusedHubNetworkIsRequestedAgainOnceThenJoined() throws InterruptedException {
    StandIns.memberWithPlace("hub15b@example.com");
    ConnectSpaceEdgeActivity connect = openConnect();
    // At first there is exactly one pending request. Its callback is kept so the test can check
    // that it is replaced, not reused.
    StandIns.waitFor(() -> shadowOf(cm).getNetworkCallbacks().size() == 1);
    ConnectivityManager.NetworkCallback refused = shadowOf(cm).getNetworkCallbacks().iterator().next();
    refused.onUnavailable();   // the user turns the hub's network down
    // The screen must drop the refused callback and register one new request.
    StandIns.waitFor(() -> shadowOf(cm).getNetworkCallbacks().size() == 1 && !shadowOf(cm).getNetworkCallbacks().contains(refused));
    Thread.sleep(3000);   // the next request is awaited, not repeated each second
    assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
    // Step "5_2" is logged once per request, so two entries mean the first request plus a single
    // retry.
    assertEquals(2, ShadowLog.getLogsForTag("wifi connect step").stream().filter(l -> l.msg.equals("5_2")).count());
    // joinHub answers the new request, and from here the flow runs as in the plain case.
    joinHub();
    StandIns.started(ConnectWifiActivity.class);
    assertTrue(connect.infoSent);
  }

  /** The threads of ConnectWifiActivity's ping loop. */
  static List<Thread> pingThreads() {
    // Matches every thread with a frame in a nested class of ConnectWifiActivity (names starting
    // with ConnectWifiActivity$). MqttPollThread instances are left out, so only the ping work
    // remains.
    return Thread.getAllStackTraces().entrySet().stream()
        .filter(e -> !(e.getKey() instanceof ConnectWifiActivity.MqttPollThread)
            && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith(ConnectWifiActivity.class.getName() + "$")))
        .map(Map.Entry::getKey).collect(Collectors.toList());
  }

  /** The phone is on this Wi-Fi network (quoted SSID, as WifiInfo reports it). */
  void onWifi(String ssid) {
    // Marks the active network as Wi-Fi in both NetworkCapabilities and the older NetworkInfo, so
    // code that checks either one sees the phone on Wi-Fi.
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // The SSID is stored exactly as passed, so callers include the surrounding quotes themselves.
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID(ssid);
    shadowOf(wifi).setConnectionInfo(info);
  }

  /** Job 15's screen from the home Wi-Fi: the phone joins the hub's access point when the app requests it. */
  ConnectSpaceEdgeActivity sendWifiInfo() {
    ConnectSpaceEdgeActivity connect = openConnect();
    // The app registers its network request asynchronously, and joinHub answers only callbacks
    // that already exist, so calling it earlier would answer none.
    StandIns.waitFor(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
    joinHub();
    return connect;
  }

  /** Job 15's screen opened from the home Wi-Fi. */
  ConnectSpaceEdgeActivity openConnect() {
    // The hub returned here is not kept; later calls to StandIns.hub() read what it received.
    StandIns.hub();
    onWifi("\"MyHome\"");
    // These are the extra keys SetWifiSpaceEdgeActivity hands on, so the screen starts as it would
    // from the previous one.
    Intent intent = new Intent(app, ConnectSpaceEdgeActivity.class).putExtra("ssid", "MyHome").putExtra("wifipw", "home-pw-1");
    return Robolectric.buildActivity(ConnectSpaceEdgeActivity.class, intent).setup().get();
  }

  /** The phone joins the hub's access point, answering the app's pending network requests. */
  void joinHub() {
    onWifi("\"SpaceEdge\"");
    DhcpInfo dhcp = new DhcpInfo();
    // DhcpInfo keeps the first octet in the lowest byte: c0 is 192, a8 is 168, then 04 and 02.
    dhcp.ipAddress = 0x0204a8c0;   // 192.168.4.2 on the hub's access point
    shadowOf(wifi).setDhcpInfo(dhcp);
    // Every pending callback gets the now active SpaceEdge network, including a request that was
    // made again after a refusal.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
      callback.onAvailable(cm.getActiveNetwork());
    }
  }
}
