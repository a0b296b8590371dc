/*
 * Deletes remotes from the selection list. Three remotes are added to one hub, and
 * RemoteListActivity opens RemoteDeleteListActivity. Deleting with nothing selected shows a
 * warning toast. Selecting rows 0 and 2 and deleting returns to the list, with those two gone from
 * the server and the middle one kept.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteDeleteListActivityTest {

  @Test
  public void deletesTheTwoSelectedRemotesAndKeepsTheThird() {
    Mbrs member = StandIns.signedIn("remote.delete@example.com");
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> tv = StandIns.addRemote(member, hub, 4, "samsung", "TV");
    Map<String, Object> fan = StandIns.addRemote(member, hub, 3, "0", "선풍기");
    Map<String, Object> blind = StandIns.addRemote(member, hub, 8, "lg", "블라인드");
    RemoteListActivity list = StandIns.remoteListOf(hub);
    list.findViewById(R.id.ll_del_btn).performClick();

    RemoteDeleteListActivity delete = StandIns.next(RemoteDeleteListActivity.class);
    // Waiting for three rows makes sure the list is loaded before any row is clicked.
    StandIns.waitFor(() -> delete.lv_remote_list.getAdapter() != null && delete.lv_remote_list.getCount() == 3);
    delete.findViewById(R.id.ll_del_btn).performClick();
    StandIns.waitFor(() -> "하나 이상의 리모컨을 선택해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));
    // Rows 0 and 2 are expected to be the TV and the blind, in the order they were added; the
    // asserts below rely on that order.
    delete.lv_remote_list.getAdapter().getView(0, null, delete.lv_remote_list).performClick();
    delete.lv_remote_list.getAdapter().getView(2, null, delete.lv_remote_list).performClick();
    delete.findViewById(R.id.ll_del_btn).performClick();

    StandIns.started(RemoteListActivity.class);
    assertEquals("선택하신 리모컨이 삭제 되었습니다.", ShadowToast.getTextOfLatestToast());
    // containsValue looks for the exact maps added above, so each assert checks that remote's own
    // entry.
    assertFalse(StandIns.backend().remotes.containsValue(tv));
    assertTrue(StandIns.backend().remotes.containsValue(fan));
    assertFalse(StandIns.backend().remotes.containsValue(blind));
  }
}
