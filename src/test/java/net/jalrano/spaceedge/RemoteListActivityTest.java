/*
 * Robolectric test of the remote list. It seeds the backend with one hub and three remotes through
 * StandIns, points the screen at the hub with a shared preference, and checks the first row's
 * name, type and on/off text. It then clicks each row and reads the intent the app started. A
 * set-up remote opens control, an "lg" remote that is not set up opens matching, and a remote of
 * brand "0" opens key learning.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteListActivityTest {

  /**
   * Builds a fresh row view and clicks it, so the row's own listener starts the screen.
   * getNextStartedActivity removes the intent it returns, so successive calls each get the intent
   * of their own click.
   */
  static Intent clickRow(ListView list, int position) {
    list.getAdapter().getView(position, null, list).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void listsTheSavedHubsRemotesAndOpensEachByItsSetUpState() {
    Mbrs member = StandIns.signedIn("remote.list@example.com");
    // Prefixing the member's sid gives each member's hub its own serial.
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> tv = StandIns.addRemote(member, hub, 4, "samsung", "안방 TV");
    // addRemote returns the backend's row itself, so these puts mark the TV as set up and on
    // before the screen loads. That is why the row shows "ON" and opens the control screen below.
    tv.put("reg_flag", "0");
    tv.put("ir_type", "0");
    tv.put("onoff_flag", "1");
    Map<String, Object> aircon = StandIns.addRemote(member, hub, 1, "lg", "에어컨");
    // Brand "0" and not set up: this is row 2 below, which opens learning, while the "lg" air
    // conditioner opens matching.
    StandIns.addRemote(member, hub, 3, "0", "선풍기");
    // The activity is built with no device extra, so the hub comes from this preference, which
    // holds the hub's sid as an int; the space name "거실" checked below depends on it.
    RuntimeEnvironment.getApplication().getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", 4).edit()
        .putInt("device_id", Integer.parseInt(hub.getSid())).commit();

    RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
    // The remotes arrive from a background request; this waits until all three are in the adapter.
    StandIns.waitFor(() -> list.lv_remote_list.getAdapter() != null && list.lv_remote_list.getCount() == 3);
    assertEquals("거실", list.tv_space_name.getText().toString());
    View row = list.lv_remote_list.getAdapter().getView(0, null, list.lv_remote_list);
    assertEquals("안방 TV", ((TextView) row.findViewById(R.id.tv_remote_name)).getText().toString());
    assertEquals("TV", ((TextView) row.findViewById(R.id.tv_fac_type)).getText().toString());
    assertEquals("ON", ((TextView) row.findViewById(R.id.tv_remote_status)).getText().toString());

    Intent control = clickRow(list.lv_remote_list, 0);
    assertEquals(RemoteControlActivity.class.getName(), control.getComponent().getClassName());
    assertEquals("안방 TV", ((Remote) control.getSerializableExtra("remote")).getName());
    Intent match = clickRow(list.lv_remote_list, 1);
    assertEquals(MatchRemoteActivity.class.getName(), match.getComponent().getClassName());
    assertEquals(aircon.get("sid"), match.getStringExtra("remote_id"));
    assertEquals(1, match.getIntExtra("fac_type", 0));
    Intent learn = clickRow(list.lv_remote_list, 2);
    assertEquals(RemoteBtnRegEtcActivity.class.getName(), learn.getComponent().getClassName());
    assertEquals(3, learn.getIntExtra("fac_type", 0));
  }
}
