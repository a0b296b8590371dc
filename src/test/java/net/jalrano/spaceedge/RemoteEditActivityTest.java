/*
 * Opens RemoteEditActivity for a TV remote with one learned key and checks that the key fills slot
 * 7 while slot 8 becomes the visible add slot. Clicking the add slot must open
 * RemoteBtnRegActivity with the remote id, fac_type 4, move_flag 1 and the hub. Clicking the
 * learned key must open RemoteBtnEditActivity with that key's id and name.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import net.jalrano.spaceedge.vo.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteEditActivityTest {

  @Test
  public void showsTheLearnedKeysAndAnAddSlotAndOpensTheirScreens() {
    android.content.Intent intent = StandIns.hubWithRemote("edit30@example.com", 4, RemoteEditActivity.class);
    int irId = StandIns.learnedButton(StandIns.remoteId, "02-01", "넷플릭스");
    // The Remote is built from the server's map, so the screen gets the same sid the learned key
    // was stored under.
    Remote remote = StandIns.asRemote(StandIns.backend.remotes.get(Integer.valueOf(StandIns.remoteId)));
    RemoteEditActivity edit = Robolectric.buildActivity(RemoteEditActivity.class, intent.putExtra("remote", remote)).setup().get();
    // Slot 8 becomes visible after the key list has loaded, so it marks the point where slot 7 has
    // its label.
    StandIns.waitFor(() -> edit.remote_btn8.getVisibility() == View.VISIBLE);
    assertEquals("넷플릭스", edit.tv_remote_btn7.getText().toString());

    edit.remote_btn8.performClick();
    RemoteBtnRegActivity reg = StandIns.next(RemoteBtnRegActivity.class);
    assertEquals(StandIns.remoteId, reg.remoteId);
    assertEquals(4, reg.facType);
    assertEquals(1, reg.moveFlag);
    assertEquals(StandIns.remoteHubDevice.getSid(), reg.device.getSid());

    edit.remote_btn7.performClick();
    RemoteBtnEditActivity btnEdit = StandIns.next(RemoteBtnEditActivity.class);
    assertEquals(irId, btnEdit.btn_id);
    assertEquals("넷플릭스", btnEdit.et_btn_name.getText().toString());
  }
}
