package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.ui.HttpPoster;
import com.google.gson.Gson;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.ResponseResultDevice;
import net.jalrano.spaceedge.vo.ResponseResultStringValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteListActivityTest {

  // Seeds for the remote tests (jobs that start after the hub and remotes exist): the stand-in's own calls.
  static Device hub(Mbrs member) {
    ContentValues v = new ContentValues();
    v.put("m_sid", member.getSid());
    v.put("s_num", "s" + member.getSid());
    v.put("name", "거실");
    return new Gson().fromJson(new HttpPoster().post("http://203.0.113.10:8080/set_device_info.do", v),
        ResponseResultDevice.class).getResponse();
  }

  static Map<String, Object> remote(Mbrs member, Device hub, int facType, String brand, String name) {
    ContentValues v = new ContentValues();
    v.put("m_sid", member.getSid());
    v.put("did", hub.getSid());
    v.put("name", name);
    v.put("fac_type", facType);
    v.put("fac_kind", 1);
    v.put("fac_cnt", "1");
    v.put("brand_id", brand);
    v.put("set_year", "2020");
    String id = new Gson().fromJson(new HttpPoster().post("http://203.0.113.10:8080/set_remote_add.do", v),
        ResponseResultStringValue.class).getResponse();
    return StandIns.backend().remotes.get(Integer.valueOf(id));
  }

  static Remote vo(Map<String, Object> remote) {
    return new Gson().fromJson(new Gson().toJson(remote), Remote.class);
  }

  static Intent clickRow(ListView list, int position) {
    list.getAdapter().getView(position, null, list).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Waits for the next activity the app starts and checks its class; the screen itself is not created. */
  static Intent started(Class<?> screen) {
    Intent[] next = new Intent[1];
    StandIns.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    assertEquals(screen.getName(), next[0].getComponent().getClassName());
    return next[0];
  }

  @Test
  public void listsTheSavedHubsRemotesAndOpensEachByItsSetUpState() {
    Mbrs member = StandIns.signedIn("remote.list@example.com");
    Device hub = hub(member);
    Map<String, Object> tv = remote(member, hub, 4, "samsung", "안방 TV");
    tv.put("reg_flag", "0");
    tv.put("ir_type", "0");
    tv.put("onoff_flag", "1");
    Map<String, Object> aircon = remote(member, hub, 1, "lg", "에어컨");
    remote(member, hub, 3, "0", "선풍기");
    RuntimeEnvironment.getApplication().getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", 4).edit()
        .putInt("device_id", Integer.parseInt(hub.getSid())).commit();

    RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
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
