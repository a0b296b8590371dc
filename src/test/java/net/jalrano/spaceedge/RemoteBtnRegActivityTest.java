/*
 * Registers a named key for a TV remote. RemoteBtnRegActivity takes the name, goes through the
 * learning wait and OK screens, and returns to RemoteListActivity with a learned button of that
 * name stored for the remote.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteBtnRegActivityTest {

  @Test
  public void learnsANamedKeyForTheRemoteThenOpensTheList() {
    // move_flag 1 is the value RemoteEditActivity passes from its add slot, and with it the OK
    // screen leads back to RemoteListActivity.
    RemoteBtnRegActivity reg = Robolectric.buildActivity(RemoteBtnRegActivity.class,
        StandIns.hubWithRemote("reg26@example.com", 4, RemoteBtnRegActivity.class).putExtra("move_flag", 1))
        .setup().get();
    reg.et_btn_name.setText("넷플릭스");
    reg.findViewById(R.id.ll_next).performClick();

    StandIns.next(BtnLearningWaitingActivity.class);
    BtnLearningOkActivity ok = StandIns.next(BtnLearningOkActivity.class);
    assertEquals("넷플릭스", ok.tv_btn_name.getText().toString());
    ok.findViewById(R.id.iv_ok_learning).performClick();

    StandIns.next(RemoteListActivity.class);
    String remoteId = StandIns.remoteId;
    // The button's id is not known here, so the button is matched by remote id, description and
    // learned flag.
    assertTrue(StandIns.backend.buttons.values().stream().anyMatch(b -> remoteId.equals(b.get("remote_id"))
        && "넷플릭스".equals(b.get("description")) && Boolean.TRUE.equals(b.get("learned"))));
  }
}
