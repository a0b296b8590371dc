/*
 * Walks a fac_type 1 remote through RemoteBtnRegEtcActivity. The power-on key is learned through
 * the waiting and OK screens, and the flow returns to a new RemoteBtnRegEtcActivity. Saving there
 * opens RemoteListActivity for the same hub. The server must then hold the remote with reg_flag 0
 * and a learned button with ir_code 01-00.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteBtnRegEtcActivityTest {

  @Test
  public void learnsThePowerKeyThenSavesTheRemoteAndOpensTheList() {
    RemoteBtnRegEtcActivity etc = Robolectric.buildActivity(RemoteBtnRegEtcActivity.class,
        StandIns.hubWithRemote("etc25@example.com", 1, RemoteBtnRegEtcActivity.class)).setup().get();
    // Power on is the key under learning, and the OK screen must show its fixed label.
    etc.findViewById(R.id.iv_power_on).performClick();

    StandIns.next(BtnLearningWaitingActivity.class);
    BtnLearningOkActivity ok = StandIns.next(BtnLearningOkActivity.class);
    assertEquals("전원 ON", ok.tv_btn_name.getText().toString());
    ok.findViewById(R.id.iv_ok_learning).performClick();

    // Learning returns to a fresh instance of this screen, and the save happens there.
    RemoteBtnRegEtcActivity again = StandIns.next(RemoteBtnRegEtcActivity.class);
    again.findViewById(R.id.ll_save).performClick();
    RemoteListActivity list = StandIns.next(RemoteListActivity.class);
    StandIns.waitFor(() -> list.lv_remote_list.getAdapter() != null);   // its loads land in this test, not in the next
    // The list must be opened for the hub the remote was registered on, compared by sid.
    assertEquals(StandIns.remoteHubDevice.getSid(), ((Device) list.getIntent().getSerializableExtra("device")).getSid());
    Map<String, Object> remote = StandIns.backend.remotes.get(Integer.valueOf(StandIns.remoteId));
    assertEquals("0", remote.get("reg_flag"));
    assertTrue(StandIns.backend.buttons.values().stream()
        .anyMatch(b -> StandIns.remoteId.equals(b.get("remote_id")) && "01-00".equals(b.get("ir_code")) && Boolean.TRUE.equals(b.get("learned"))));
  }
}
