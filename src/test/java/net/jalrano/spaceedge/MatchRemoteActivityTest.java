/*
 * Exercises MatchRemoteActivity, which pages through candidate IR code sets for a remote, lets
 * each test key send a control signal, and stores the chosen set on the server. The first test
 * reaches it from RemoteListActivity for an air conditioner. The second starts it directly for a
 * TV to check which button type each key sends. The third covers a remote for which the server has
 * no code sets. Outcomes are read from the StandIns.backend() maps and from the log tags of the
 * network tasks.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchRemoteActivityTest {

  @Test
  public void testsTheCandidateCodeSetsAndSelectsTheSecond() {
    Mbrs member = StandIns.signedIn("remote.match@example.com");
    // The hub serial is built from the member sid, so each test works on its own hub.
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> aircon = StandIns.addRemote(member, hub, 1, "lg", "에어컨");
    RemoteListActivity list = StandIns.remoteListOf(hub);
    StandIns.waitFor(() -> list.lv_remote_list.getAdapter() != null && list.lv_remote_list.getCount() == 1);
    // Clicking the single row's view opens the matching screen for that remote.
    list.lv_remote_list.getAdapter().getView(0, null, list.lv_remote_list).performClick();

    MatchRemoteActivity match = StandIns.next(MatchRemoteActivity.class);
    // fac_type 1 must select the first matching layout for the key stub.
    assertEquals(R.layout.remote_matchcontrol_1, match.remoteControlStub.getLayoutResource());
    // The counter 1/2 shows that the server returned two code sets for this remote.
    StandIns.waitFor(() -> "1/2".equals(match.tv_page_num.getText().toString()));
    match.remote_btn2.performClick();
    StandIns.waitFor(() -> "제어신호를 전송하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
    match.findViewById(R.id.iv_remote_next).performClick();
    StandIns.waitFor(() -> "2/2".equals(match.tv_page_num.getText().toString()));
    // Selecting on page 2 stores that set's type, which the asserts expect to be 102, and reg_flag
    // 0, before the list is shown again.
    match.findViewById(R.id.iv_btn_select).performClick();

    StandIns.started(RemoteListActivity.class);
    assertEquals("102", aircon.get("remote_type"));
    assertEquals("0", aircon.get("reg_flag"));
  }

  @Test
  public void eachTestKeyOfATvSendsItsOwnKey() {
    Mbrs member = StandIns.signedIn("remote.match.tv@example.com");
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> tv = StandIns.addRemote(member, hub, 4, "samsung", "TV");
    // Started directly with the hub, the remote's sid and fac_type 4, instead of going through the
    // list.
    MatchRemoteActivity match = Robolectric.buildActivity(MatchRemoteActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MatchRemoteActivity.class).putExtra("device", hub)
            .putExtra("remote_id", (String) tv.get("sid")).putExtra("fac_type", 4)).setup().get();
    StandIns.waitFor(() -> "1/2".equals(match.tv_page_num.getText().toString()));
    // The expected order 2, 3, 4, 1 shows that the keys do not send their own position as
    // btn_type.
    for (View key : new View[] {match.remote_btn1, match.remote_btn2, match.remote_btn3, match.remote_btn4}) {
      key.performClick();   // the last is power
      StandIns.waitFor(() -> true);   // ButterKnife takes the next click once the main looper has run
    }
    // Eight entries under this tag are taken to mean all four sends have been logged; only lines
    // carrying btn_type= are kept, each cut down to its single digit, so a line containing
    // btn_type=3 becomes 3.
    StandIns.waitFor(() -> ShadowLog.getLogsForTag("NetworkTask4SetIrDefControl").size() >= 8);
    List<String> sent = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NetworkTask4SetIrDefControl")) {
      if (item.msg.contains("btn_type=")) sent.add(item.msg.replaceAll(".*btn_type=(\\d).*", "$1"));
    }
    assertEquals(Arrays.asList("2", "3", "4", "1"), sent);
  }

  @Test
  public void selectWithNoCodeSetsFromTheServerDoesNothing() {
    Mbrs member = StandIns.signedIn("remote.match.none@example.com");
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    MatchRemoteActivity match = Robolectric.buildActivity(MatchRemoteActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MatchRemoteActivity.class).putExtra("device", hub)
            .putExtra("remote_id", "999999").putExtra("fac_type", 1)).setup().get();
    StandIns.started(RemoteBtnRegEtcActivity.class);   // the server has no code sets for this remote
    // Select after that must not run the set-remote-type task, so no log may appear under its tag.
    match.findViewById(R.id.iv_btn_select).performClick();
    StandIns.waitFor(() -> true);
    assertEquals(0, ShadowLog.getLogsForTag("NetworkTask4SetRemoteType").size());
  }
}
