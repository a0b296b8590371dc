package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import java.util.LinkedHashMap;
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

  /** A matched air conditioner (set up, off) with one learned "power off" key, opened from the remote list. */
  static RemoteControlActivity open(String email) {
    Mbrs member = StandIns.signedIn(email);
    Device hub = RemoteListActivityTest.hub(member);
    Map<String, Object> aircon = RemoteListActivityTest.remote(member, hub, 1, "lg", "에어컨");
    aircon.put("reg_flag", "0");
    aircon.put("ir_type", "0");
    Map<String, Object> key = new LinkedHashMap<>();
    key.put("sid", 9000 + member.getSid());
    key.put("remote_id", aircon.get("sid"));
    key.put("ir_code", "01-01");
    key.put("description", "전원 끄기");
    key.put("learned", true);
    StandIns.backend().buttons.put(9000 + member.getSid(), key);
    RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RemoteListActivity.class).putExtra("device", hub)).setup().get();
    StandIns.waitFor(() -> list.lv_remote_list.getAdapter() != null && list.lv_remote_list.getCount() == 1);
    list.lv_remote_list.getAdapter().getView(0, null, list.lv_remote_list).performClick();
    RemoteControlActivity control = StandIns.next(RemoteControlActivity.class);
    StandIns.waitFor(() -> control.remote_btn7.getVisibility() == View.VISIBLE);
    return control;
  }

  @Test
  public void turnsTheApplianceOnWithAFixedKeyAndOffWithALearnedKey() {
    RemoteControlActivity control = open("remote.control@example.com");
    Map<String, Object> aircon = StandIns.backend().remotes.get(Integer.valueOf(control.remote.getSid()));
    assertEquals("에어컨", control.tv_remote_name.getText().toString());
    assertEquals("냉방", control.modeText.getText().toString());
    assertEquals("24℃", control.tempText.getText().toString());
    assertEquals("전원 끄기", control.tv_remote_btn7.getText().toString());

    control.remote_btn2.performClick();   // power: btn_type 1
    StandIns.waitFor(() -> "1".equals(aircon.get("onoff_flag")));
    StandIns.waitFor(() -> "제어 신호를 발송하였습니다. 가전기기 상태를 확인해 주세요^^".equals(ShadowToast.getTextOfLatestToast()));
    control.remote_btn4.performClick();   // up: the cooling temperature
    StandIns.waitFor(() -> "25℃".equals(control.tempText.getText().toString()));
    control.remote_btn7.performClick();   // the learned "power off"
    StandIns.waitFor(() -> "0".equals(aircon.get("onoff_flag")));
  }
}
