/*
 * Checks RemoteControlActivity for an air conditioner. The first test reads the remote's name,
 * mode, temperature and the learned key's label. It then presses power, temperature up and the
 * learned power-off key, watching onoff_flag and the shown temperature. The second test removes
 * the remote from the server first and expects the settings button to start nothing.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlActivityTest {

  @Test
  public void turnsTheApplianceOnWithAFixedKeyAndOffWithALearnedKey() {
    RemoteControlActivity control = StandIns.airConditionerControl("remote.control@example.com");
    // This is the map the server updates, so onoff_flag changes can be seen here without
    // reloading.
    Map<String, Object> aircon = StandIns.backend().remotes.get(Integer.valueOf(control.remote.getSid()));
    assertEquals("에어컨", control.tv_remote_name.getText().toString());
    assertEquals("냉방", control.modeText.getText().toString());
    assertEquals("24℃", control.tempText.getText().toString());
    assertEquals("전원 끄기", control.tv_remote_btn7.getText().toString());

    control.remote_btn2.performClick();   // power: btn_type 1
    // Polling the live map waits until the server has applied the command; the toast is checked
    // only after that.
    StandIns.waitFor(() -> "1".equals(aircon.get("onoff_flag")));
    StandIns.waitFor(() -> "제어 신호를 발송하였습니다. 가전기기 상태를 확인해 주세요^^".equals(ShadowToast.getTextOfLatestToast()));
    control.remote_btn4.performClick();   // up: the cooling temperature
    // One press raises the shown cooling temperature by one degree, from 24 to 25.
    StandIns.waitFor(() -> "25℃".equals(control.tempText.getText().toString()));
    control.remote_btn7.performClick();   // the learned "power off"
    StandIns.waitFor(() -> "0".equals(aircon.get("onoff_flag")));
  }

  @Test
  public void settingsDoNothingWhileTheRemotesInfoIsNotLoaded() {
    Mbrs member = StandIns.signedIn("remote.control.gone@example.com");
    Device hub = StandIns.registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> aircon = StandIns.addRemote(member, hub, 1, "lg", "에어컨");
    // The intent still carries the remote, but the server no longer knows its sid, so loading its
    // info ends in the no-remote toast.
    StandIns.backend().remotes.remove(Integer.valueOf((String) aircon.get("sid")));   // the server no longer has it
    RemoteControlActivity control = Robolectric.buildActivity(RemoteControlActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RemoteControlActivity.class).putExtra("device", hub)
            .putExtra("remote", StandIns.asRemote(aircon))).setup().get();
    StandIns.waitFor(() -> ShadowToast.showedToast("해당 Device에 등록된 리모콘이 없습니다."));
    // With no info loaded, the settings button must not open any screen.
    control.findViewById(R.id.iv_remote_set).performClick();
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
