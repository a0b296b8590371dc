package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.db.DbHelper;
import app.ui.DeviceUtil;
import app.ui.HttpPoster;
import app.ui.TitleDialog;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  /** A member with a home in Seoul (weather code 1) on the backend stand-in. */
  static Mbrs memberWithPlace(String email) {
    Mbrs member = StandIns.signedIn(email);
    Map<String, Object> place = new LinkedHashMap<>();
    String[] kv = {"name", "우리집", "area_code", "11", "city_code", "11680", "dong_code", "1168010100", "area", "서울특별시",
        "city", "강남구", "dong", "역삼동", "building_use", "주거/숙박", "floor", "10", "building_size", "80",
        "direction", "South", "build_year", "2010", "man_cnt", "3"};
    for (int i = 0; i < kv.length; i += 2) place.put(kv[i], kv[i + 1]);
    place.put("sid", 50);
    place.put("m_sid", member.getSid());
    StandIns.backend().places.put(member.getSid(), place);
    return member;
  }

  /** A hub registered to the member as DeviceRegCompleteActivity leaves it (set_device_info.do); its sid. */
  static int hub(Mbrs member, String serial, String name) {
    ContentValues values = new ContentValues();
    values.put("m_sid", member.getSid());
    values.put("s_num", serial);
    values.put("name", name);
    values.put("room_floor", "1");
    String answer = new HttpPoster().post("http://203.0.113.10:8080/set_device_info.do", values);
    return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("response").get("sid").getAsInt();
  }

  static int image(View row, int id) {
    return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** A row as the list's adapter builds it (the layout's ScrollView shows only the first row: see the report). */
  static View row(HomeActivity home, int position) {
    return home.lv_device_list.getAdapter().getView(position, null, home.lv_device_list);
  }

  static HomeActivity homeWithHubs() {
    Robolectric.buildActivity(InitActivity.class).setup();
    HomeActivity home = StandIns.next(HomeActivity.class);
    StandIns.waitFor(() -> home.lv_device_list.getAdapter() != null && home.lv_device_list.getAdapter().getCount() == 2);
    return home;
  }

  @Test
  public void listsTheHubsWithTheirStateShowsDateAndWeatherAndOpensAHub() {
    Mbrs member = memberWithPlace("choi@example.com");
    hub(member, "s0000000101", "거실");
    int away = hub(member, "s0000000102", "서재");
    StandIns.backend().devices.get(away).put("work_type", "4");
    StandIns.backend().devices.get(away).put("dust_pm_25", "60");

    HomeActivity home = homeWithHubs();
    View first = row(home, 0), second = row(home, 1);
    assertEquals("거실", text(first, R.id.tv_device_name));
    assertEquals("AI off", text(first, R.id.tv_device_mode));
    assertEquals(R.drawable.state_good_3, image(first, R.id.iv_device_air_state));
    assertEquals(R.drawable.home1_2, image(first, R.id.tv_room_type));
    assertEquals("Away", text(second, R.id.tv_device_mode));
    assertEquals(R.drawable.state_bad_3, image(second, R.id.iv_device_air_state));
    assertEquals(R.drawable.home7_1, image(second, R.id.tv_room_type));
    assertEquals(View.GONE, home.tv_empty_comment.getVisibility());
    assertEquals("우리집", home.tv_space_name.getText().toString());
    assertEquals(DeviceUtil.getToday(), home.tv_date.getText().toString());
    StandIns.waitFor(() -> home.tv_weather_temp.getText().toString().equals("21.5℃"));
    assertEquals(R.drawable.weather1, shadowOf(home.iv_weather_icon.getDrawable()).getCreatedFromResId());
    DbHelper db = new DbHelper(home, 1000);
    Cursor stored = db.getReadableDatabase().rawQuery("select out_temp, now_weather from weather", null);
    assertTrue(stored.moveToFirst());
    assertEquals("21.5", stored.getString(0));
    assertEquals("1", stored.getString(1));
    stored.close();
    db.close();

    second.performClick();
    MainActivity main = StandIns.next(MainActivity.class);
    assertEquals("서재", ((Device) main.getIntent().getSerializableExtra("device")).getName());
    assertEquals(away, home.session.preferences.getInt("device_id", 0));
    assertEquals(1, home.session.preferences.getInt("selected_position", 0));
  }

  @Test
  public void aLongClickRemovesTheHubWithItsDid() {
    Mbrs member = memberWithPlace("jung@example.com");
    int kept = hub(member, "s0000000201", "거실");
    int removed = hub(member, "s0000000202", "침실");
    HomeActivity home = homeWithHubs();

    row(home, 1).performLongClick();
    TitleDialog dialog = (TitleDialog) ShadowDialog.getLatestDialog();
    assertEquals("'침실'을 삭제하시겠습니까?", dialog.contentView.getText().toString());
    dialog.doneButton.performClick();

    StandIns.waitFor(() -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(StandIns.backend().devices.containsKey(removed));
    assertTrue(StandIns.backend().devices.containsKey(kept));
    assertFalse(dialog.isShowing());
    assertEquals(1, home.lv_device_list.getAdapter().getCount());
  }
}
