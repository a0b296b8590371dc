/*
 * Opens RemoteInfoModifyActivity through the settings menu of an air conditioner's control screen,
 * renames the remote and changes its count. Once the activity finishes, the server map must hold
 * the new name and fac_cnt. The same screen is then rebuilt from its intent, and its delete button
 * must remove the remote from the server.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteInfoModifyActivityTest {

  @Test
  public void renamesTheRemoteFromItsControlScreenThenDeletesIt() {
    RemoteControlActivity control = StandIns.airConditionerControl("remote.modify@example.com");
    Map<String, Object> aircon = StandIns.backend().remotes.get(Integer.valueOf(control.remote.getSid()));
    control.findViewById(R.id.iv_remote_set).performClick();
    Dialog menu = ShadowDialog.getLatestDialog();
    // The menu dialog's top entry leads to the modify screen.
    menu.findViewById(R.id.txt_top_btn).performClick();

    RemoteInfoModifyActivity modify = StandIns.next(RemoteInfoModifyActivity.class);
    assertEquals("에어컨", modify.tv_remote_name.getText().toString());
    assertEquals("2020", modify.tv_remote_year.getText().toString());
    // The new name contains spaces and an ampersand, so the test checks that such text reaches the
    // server unchanged.
    modify.tv_remote_name.setText("안방 에어컨 & 제습기");
    modify.tv_remote_count.setText("2");
    modify.findViewById(R.id.ll_save).performClick();
    StandIns.waitFor(modify::isFinishing);
    StandIns.waitFor(() -> "수정되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("안방 에어컨 & 제습기", aircon.get("name"));
    assertEquals("2", aircon.get("fac_cnt"));

    // The first screen has finished, so delete runs on a new one built from the same intent.
    RemoteInfoModifyActivity again = Robolectric.buildActivity(RemoteInfoModifyActivity.class, modify.getIntent()).setup().get();
    again.findViewById(R.id.btn_delete).performClick();
    StandIns.waitFor(again::isFinishing);
    assertFalse(StandIns.backend().remotes.containsValue(aircon));
  }
}
