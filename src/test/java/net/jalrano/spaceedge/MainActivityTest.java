/*
 * Checks MainActivity's hub pager, which has one page per registered hub. Each page shows that
 * hub's air readings, status icon, background and remote list, and the chosen hub's serial is
 * saved in the session preferences. The first test enters from HomeActivity on the second hub row,
 * checks the bad-air page and the mode dialog, then pages back to the first hub. The second test
 * starts MainActivity directly to cover a saved page index that is out of range and a member with
 * no hubs.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.constants.PrefsStore;
import app.ui.TitleDialog;
import app.ui2.DeviceFragment;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void pagesThroughTheHubsWithEachOnesEnvironment() {
    Mbrs member = StandIns.memberWithPlace("han@example.com");
    Device living = StandIns.registerHub(member, "s0000000301", "거실");
    Device study = StandIns.registerHub(member, "s0000000302", "침실");
    // Only the second hub is given work_type 4, CO2 1500 and a remote; the first keeps what
    // registerHub gives it, which the later asserts expect to read 650 and good.
    StandIns.backend().devices.get(Integer.valueOf(study.getSid())).put("work_type", "4");
    StandIns.backend().devices.get(Integer.valueOf(study.getSid())).put("co2", "1500");
    StandIns.addRemote(member, study, 1, "0", "에어컨");

    HomeActivity home = StandIns.homeWithHubs();
    // Row 1 is the second hub, so MainActivity must open on page 1 rather than on the first page.
    StandIns.hubRow(home, 1).performClick();
    MainActivity main = StandIns.next(MainActivity.class);

    // Readings arrive after a round trip, so the CO2 text is used as the sign that the page has
    // been filled before the other asserts.
    StandIns.waitFor(() -> "1500".equals(main.tv_co2_value.getText().toString()));
    assertEquals(2, main.pagerAdapter.getCount());
    assertEquals(1, main.vp_device_list.getCurrentItem());
    DeviceFragment page = (DeviceFragment) main.pagerAdapter.getItem(1);
    assertEquals("침실", page.nameView.getText().toString());
    assertEquals("Bad", page.statusView.getText().toString());
    assertEquals(R.drawable.a_home1_1, shadowOf(page.deviceIcon.getDrawable()).getCreatedFromResId());
    assertEquals(R.drawable.bg_bad, shadowOf(main.ll_space_logo_area.getBackground()).getCreatedFromResId());
    assertEquals("24.5", main.tv_temp.getText().toString());
    assertEquals(R.drawable.details_bad_1, shadowOf(main.iv_co2_trendbar.getDrawable()).getCreatedFromResId());
    LinearLayout remotes = (LinearLayout) main.ll_remote_list.getChildAt(0);
    assertEquals("에어컨", ((TextView) remotes.getChildAt(1)).getText().toString());
    assertEquals(": OFF", ((TextView) remotes.getChildAt(2)).getText().toString());
    assertEquals("s0000000302", main.session.preferences.getString("serial_number", null));
    // On the last of two pages only the previous arrow is visible.
    assertEquals(View.VISIBLE, main.iv_device_prev.getVisibility());
    assertEquals(View.INVISIBLE, main.iv_device_next.getVisibility());

    // With the work_type set above, the self button opens a TitleDialog whose title reports the
    // current mode.
    main.iv_btn_self.performClick();
    assertEquals("현재 외출모드입니다.", ((TitleDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());

    StandIns.waitFor(() -> true);   // ButterKnife takes one click per main-looper turn
    // Paging back must reload everything for the first hub: its CO2, its serial in the session, a
    // good background and an empty remote list, since only the second hub had a remote.
    main.iv_device_prev.performClick();
    StandIns.waitFor(() -> "650".equals(main.tv_co2_value.getText().toString()));
    assertEquals(0, main.vp_device_list.getCurrentItem());
    assertEquals("s0000000301", main.session.preferences.getString("serial_number", null));
    assertEquals(R.drawable.bg_good, shadowOf(main.ll_space_logo_area.getBackground()).getCreatedFromResId());
    assertEquals(0, main.ll_remote_list.getChildCount());
  }

  @Test
  public void opensTheFirstHubWhenTheSavedPageIsGoneAndStaysOpenWithNoHub() {
    Mbrs member = StandIns.memberWithPlace("lim@example.com");
    StandIns.registerHub(member, "s0000000303", "거실");
    // Saves page 1 while only one hub exists, so MainActivity must fall back to page 0 and save
    // that hub's serial.
    new PrefsStore(RuntimeEnvironment.getApplication()).editor.putInt("selected_position", 1).commit();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    StandIns.waitFor(() -> main.currentDevice != null);
    assertEquals(0, main.selectedPosition);
    assertEquals("s0000000303", main.session.preferences.getString("serial_number", null));

    // A new member with a place but no hub makes the next MainActivity load an empty device list,
    // which must not break the screen.
    StandIns.memberWithPlace("ahn@example.com");
    MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
    StandIns.waitFor(() -> empty.devices != null);
    // An extra looper turn lets any work queued after the list arrives run before the size is
    // checked.
    StandIns.waitFor(() -> true);
    assertEquals(0, empty.devices.size());
  }
}
