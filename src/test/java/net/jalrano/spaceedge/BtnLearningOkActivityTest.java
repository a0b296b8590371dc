/*
 * Follows a remote key from the button screen through learning to the learning-done screen, tests
 * the learned key, and then learns it again. StandIns.hubWithRemote supplies the member, hub and
 * remote, and StandIns.next builds each screen the app starts, so the second done screen can be
 * compared with the first.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BtnLearningOkActivityTest {

  @Test
  public void testsTheLearnedKeyThenLearnsItAgain() {
    Robolectric.buildActivity(RemoteBtnRegEtcActivity.class,
        StandIns.hubWithRemote("ok28@example.com", 2, RemoteBtnRegEtcActivity.class))
        .setup().get().findViewById(R.id.iv_power_onoff).performClick();
    StandIns.next(BtnLearningWaitingActivity.class);
    BtnLearningOkActivity ok = StandIns.next(BtnLearningOkActivity.class);
    assertEquals(StandIns.remoteHubDevice.getSid(), ok.device.getSid());

    ok.findViewById(R.id.iv_remote_btn_etc).performClick();
    StandIns.waitFor(() -> "제어신호를 전송하였습니다.".equals(ShadowToast.getTextOfLatestToast()));

    ok.findViewById(R.id.iv_re_learning).performClick();
    StandIns.next(BtnLearningWaitingActivity.class);
    BtnLearningOkActivity again = StandIns.next(BtnLearningOkActivity.class);
    // Learning again must keep the same irId, remote id, button name and hub, so the key is
    // relearned in place, not added.
    assertEquals(ok.irId, again.irId);
    assertEquals(Integer.parseInt(StandIns.remoteId), again.remoteId);
    assertEquals("전원", again.tv_btn_name.getText().toString());
    assertEquals(StandIns.remoteHubDevice.getSid(), again.device.getSid());
  }
}
