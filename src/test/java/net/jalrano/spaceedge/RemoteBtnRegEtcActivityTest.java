package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import app.constants.PrefsStore;
import app.ui.HttpPoster;
import com.google.gson.Gson;
import java.util.LinkedHashMap;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultDevice;
import net.jalrano.spaceedge.vo.ResponseResultStringValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.HubStandIn;

@RunWith(RobolectricTestRunner.class)
public class RemoteBtnRegEtcActivityTest {

  /** A serial of its own: a second hub stand-in under StandIns.SERIAL would share its MQTT client id in one JVM. */
  static final String SERIAL = "s0000000016";
  static HubStandIn hub;
  static Device device;
  static String remoteId;
  static int nextButton = 9000;

  /**
   * Test support for the learning tests (this package): a member with the hub stand-in registered as a hub and a
   * remote of the fac_type on it, not set up yet; the hub's serial stored as MainActivity stores it.
   */
  static Intent hubWithRemote(String email, int facType, Class<?> screen) {
    String host = System.getProperty("spaceedge.server", "127.0.0.1");
    StandIns.backend();
    if (hub == null) {
      hub = HubStandIn.start(0, "tcp://" + host + ":1883", SERIAL, "http://" + host + ":8080");
    }
    Mbrs mbrs = StandIns.signedIn(email);
    ContentValues values = new ContentValues();
    values.put("m_sid", mbrs.getSid());
    values.put("s_num", SERIAL);
    values.put("name", "거실");
    device = new Gson().fromJson(new HttpPoster().post("http://203.0.113.10:8080/set_device_info.do", values),
        ResponseResultDevice.class).getResponse();
    values = new ContentValues();
    values.put("m_sid", mbrs.getSid());
    values.put("did", device.getSid());
    values.put("fac_type", facType);
    values.put("name", "에어컨");
    remoteId = new Gson().fromJson(new HttpPoster().post("http://203.0.113.10:8080/set_remote_add.do", values),
        ResponseResultStringValue.class).getResponse();
    PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    prefs.editor.putString("serial_number", SERIAL).commit();
    return new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("device", device).putExtra("remote_id", remoteId).putExtra("fac_type", facType);
  }

  /** Test support: a key the hub has learned for the remote, as the backend stand-in keeps it. */
  static int learnedButton(String description) {
    int sid = nextButton++;
    Map<String, Object> button = new LinkedHashMap<>();
    button.put("sid", sid);
    button.put("remote_id", remoteId);
    button.put("ir_code", "02-01");
    button.put("description", description);
    button.put("learned", true);
    StandIns.backend.buttons.put(sid, button);
    return sid;
  }

  @Test
  public void learnsThePowerKeyThenSavesTheRemoteAndOpensTheList() {
    RemoteBtnRegEtcActivity etc = Robolectric.buildActivity(RemoteBtnRegEtcActivity.class,
        hubWithRemote("etc25@example.com", 1, RemoteBtnRegEtcActivity.class)).setup().get();
    etc.findViewById(R.id.iv_power_on).performClick();

    StandIns.next(BtnLearningWaitingActivity.class);
    BtnLearningOkActivity ok = StandIns.next(BtnLearningOkActivity.class);
    assertEquals("전원 ON", ok.tv_btn_name.getText().toString());
    ok.findViewById(R.id.iv_ok_learning).performClick();

    RemoteBtnRegEtcActivity again = StandIns.next(RemoteBtnRegEtcActivity.class);
    again.findViewById(R.id.ll_save).performClick();
    RemoteListActivity list = StandIns.next(RemoteListActivity.class);
    assertEquals(device.getSid(), ((Device) list.getIntent().getSerializableExtra("device")).getSid());
    Map<String, Object> remote = StandIns.backend.remotes.get(Integer.valueOf(remoteId));
    assertEquals("0", remote.get("reg_flag"));
    assertTrue(StandIns.backend.buttons.values().stream()
        .anyMatch(b -> remoteId.equals(b.get("remote_id")) && "01-00".equals(b.get("ir_code")) && Boolean.TRUE.equals(b.get("learned"))));
  }
}
