/*
 * Checks the AI control screen for a member whose hub is registered in the backend through
 * StandIns. open builds the screen with the hub's Device the way MainActivity starts it, keeps the
 * hub's backend record in the hub field, and waits for the status to load. Each test then clicks a
 * control and compares the screen's fields with what the backend record now holds. The last test
 * checks that answers without a body change neither.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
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
public class AiMainActivityTest {

  /**
   * This is the live backend map for the hub, so the app's writes show up here, with values stored
   * as strings.
   */
  private Map<String, Object> hub;

  /** A member with a place and a hub (jobs 8 and 14-17 came first), on the AI screen opened as MainActivity opens it. */
  private AiMainActivity open(String email) {
    Mbrs mbrs = StandIns.memberWithPlace(email);
    Device device = StandIns.registerHub(mbrs, "s-" + email, "거실");
    hub = StandIns.backend().devices.get(Integer.valueOf(device.getSid()));

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiMainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("device", device);
    AiMainActivity ai = Robolectric.buildActivity(AiMainActivity.class, intent).setup().get();
    // statusAdapter is set only after the status request answers; reading the list earlier would
    // find it empty.
    StandIns.waitFor(() -> ai.statusAdapter != null);
    return ai;
  }

  @Test
  public void showsTheHubsAiStatusInItsList() {
    AiMainActivity ai = open("ai18@example.com");

    // Rows are built through the adapter's getView with no recycled view, as the list would build
    // them, so the texts come from the same binding.
    assertEquals(6, ai.lv_status_view.getAdapter().getCount());
    View temp = ai.lv_status_view.getAdapter().getView(0, null, ai.lv_status_view);
    assertEquals("24.5", ((TextView) temp.findViewById(R.id.tv_value)).getText().toString());
    assertEquals("18|", ((TextView) temp.findViewById(R.id.tv_low_value)).getText().toString());
    assertFalse(ai.tgbtn_onoff.isChecked());
    assertEquals(View.VISIBLE, ai.iv_ai_off_text.getVisibility());
  }

  @Test
  public void theToggleSwitchesAiControlOn() {
    AiMainActivity ai = open("ai19@example.com");

    ai.tgbtn_onoff.performClick();
    // The toggle's request is asynchronous. workType becomes 1 only after the answer, and by then
    // the hub holds work_type "1".
    StandIns.waitFor(() -> ai.workType == 1);
    assertEquals("1", hub.get("work_type"));
    assertEquals("제어신호를 전송하였습니다.", ShadowToast.getTextOfLatestToast());
    assertTrue(ai.tgbtn_onoff.isChecked());
    assertEquals(View.VISIBLE, ai.ll_3step_button.getVisibility());
  }

  @Test
  public void theSeasonButtonsSetCoolingThenHeating() {
    AiMainActivity ai = open("ai20@example.com");

    ai.iv_btn_cold.performClick();
    // Cooling writes season_type 1 and heating writes 2. Choosing heating also clears coldOn, so
    // the two stay exclusive.
    StandIns.waitFor(() -> ai.coldOn);
    assertEquals("1", hub.get("season_type"));
    ai.iv_btn_hot.performClick();
    StandIns.waitFor(() -> ai.hotOn);
    assertEquals("2", hub.get("season_type"));
    assertFalse(ai.coldOn);
  }

  @Test
  public void theExpandableButtonChoosesAMode() {
    AiMainActivity ai = open("ai21@example.com");

    // Child 0 opens the expandable button, and child 3 can only be used once shown, which the
    // visibility check confirms. Picking it sets mode 3.
    ai.expandButton.getChildAt(0).performClick();
    assertEquals(View.VISIBLE, ai.expandButton.getChildAt(3).getVisibility());
    ai.expandButton.getChildAt(3).performClick();
    StandIns.waitFor(() -> ai.workType == 3);
    assertEquals("3", hub.get("work_type"));
    assertEquals("모드변경을 요청하였습니다.", ShadowToast.getTextOfLatestToast());
    assertTrue(ai.tgbtn_onoff.isChecked());
  }

  @Test
  public void answersWithoutABodyLeaveTheAiScreenAsItWas() {
    AiMainActivity ai = open("ai22@example.com");
    int workType = ai.workType;

    // emptyAnswers makes the backend answer 200 with no body for every click inside the block, so
    // workType and the six status items must stay as they were.
    StandIns.emptyAnswers(200, () -> {
      ai.tgbtn_onoff.performClick();
      ai.expandButton.getChildAt(0).performClick();
      ai.expandButton.getChildAt(3).performClick();
    });
    assertEquals(workType, ai.workType);
    assertEquals(6, ai.statusItems.size());
  }
}
