/*
 * Checks HomeActivity's hub list against hubs registered in the backend through StandIns. It
 * covers each row's name, mode text, air-state and room-type images, the date, the weather with
 * its local cache, opening a hub and deleting one by long click. image and text read single views
 * of a row.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.db.DbHelper;
import app.ui.DeviceUtil;
import app.ui.TitleDialog;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  static int image(View row, int id) {
    // getCreatedFromResId gives the resource the drawable was loaded from, so rows are compared
    // against R.drawable constants, not pixels.
    return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void listsTheHubsWithTheirStateShowsDateAndWeatherAndOpensAHub() {
    Mbrs member = StandIns.memberWithPlace("choi@example.com");
    StandIns.registerHub(member, "s0000000101", "거실");
    int away = Integer.parseInt(StandIns.registerHub(member, "s0000000102", "서재").getSid());
    // Only the second hub is changed: work_type 4 shows as Away and dust_pm_25 60 as the bad air
    // state. The first keeps the backend defaults, shown as AI off and the good state.
    StandIns.backend().devices.get(away).put("work_type", "4");
    StandIns.backend().devices.get(away).put("dust_pm_25", "60");

    HomeActivity home = StandIns.homeWithHubs();
    View first = StandIns.hubRow(home, 0), second = StandIns.hubRow(home, 1);
    assertEquals("거실", text(first, R.id.tv_device_name));
    assertEquals("AI off", text(first, R.id.tv_device_mode));
    assertEquals(R.drawable.state_good_3, image(first, R.id.iv_device_air_state));
    // The room-type image follows the room name: 거실 gives home1_2 and 서재 gives home7_1.
    assertEquals(R.drawable.home1_2, image(first, R.id.tv_room_type));
    assertEquals("Away", text(second, R.id.tv_device_mode));
    assertEquals(R.drawable.state_bad_3, image(second, R.id.iv_device_air_state));
    assertEquals(R.drawable.home7_1, image(second, R.id.tv_room_type));
    assertEquals(View.GONE, home.tv_empty_comment.getVisibility());
    assertEquals("우리집", home.tv_space_name.getText().toString());
    assertEquals(DeviceUtil.getToday(), home.tv_date.getText().toString());
    // The weather arrives after the list, so it is polled for. Once shown, it has also been
    // written to the local weather table, with out_temp 21.5 and now_weather 1.
    StandIns.waitFor(() -> home.tv_weather_temp.getText().toString().equals("21.5℃"));
    assertEquals(R.drawable.weather1, shadowOf(home.iv_weather_icon.getDrawable()).getCreatedFromResId());
    DbHelper db = new DbHelper(home, 1000);
    Cursor stored = db.getReadableDatabase().rawQuery("select out_temp, now_weather from weather", null);
    assertTrue(stored.moveToFirst());
    assertEquals("21.5", stored.getString(0));
    assertEquals("1", stored.getString(1));
    stored.close();
    db.close();

    // Opening the second row records its sid as device_id and its list position 1 in the session
    // preferences.
    second.performClick();
    MainActivity main = StandIns.next(MainActivity.class);
    assertEquals("서재", ((Device) main.getIntent().getSerializableExtra("device")).getName());
    assertEquals(away, home.session.preferences.getInt("device_id", 0));
    assertEquals(1, home.session.preferences.getInt("selected_position", 0));
  }

  @Test
  public void aLongClickRemovesTheHubWithItsDid() {
    Mbrs member = StandIns.memberWithPlace("jung@example.com");
    int kept = Integer.parseInt(StandIns.registerHub(member, "s0000000201", "거실").getSid());
    int removed = Integer.parseInt(StandIns.registerHub(member, "s0000000202", "침실").getSid());
    HomeActivity home = StandIns.homeWithHubs();

    // Row 1 is the second hub, 침실, and the dialog asks about it by that name.
    StandIns.hubRow(home, 1).performLongClick();
    TitleDialog dialog = (TitleDialog) ShadowDialog.getLatestDialog();
    assertEquals("'침실'을 삭제하시겠습니까?", dialog.contentView.getText().toString());
    dialog.doneButton.performClick();

    // The deletion answers with a toast. After it, only that hub is gone from the backend and the
    // list, and the dialog is closed.
    StandIns.waitFor(() -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(StandIns.backend().devices.containsKey(removed));
    assertTrue(StandIns.backend().devices.containsKey(kept));
    assertFalse(dialog.isShowing());
    assertEquals(1, home.lv_device_list.getAdapter().getCount());
  }
}
