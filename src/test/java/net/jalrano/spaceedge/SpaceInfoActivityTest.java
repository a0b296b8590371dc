/*
 * Robolectric tests of the place form. A first place is entered from the launcher, a stored place
 * is edited from the member menu, and two invalid saves are refused with a toast. The region
 * spinners cascade: each pick of province, city or neighborhood loads the next list in the
 * background, so StandIns.pick waits for each list before choosing. After a save the tests read
 * both what the backend received and what LocalStore kept on the device.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.LocalStore;
import java.util.Map;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Place;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpaceInfoActivityTest {

  @Test
  public void registersTheFirstPlaceFromTheLauncherThenHomeShowsItsName() {
    Mbrs member = StandIns.signedIn("space@example.com");
    // The member is signed in but has no place on the backend, so the launcher opens the place
    // form.
    Robolectric.buildActivity(InitActivity.class).setup();
    SpaceInfoActivity space = StandIns.next(SpaceInfoActivity.class);

    StandIns.pick(space.sp_area, "부산광역시");
    StandIns.pick(space.sp_city, "해운대구");
    StandIns.pick(space.sp_dong, "중동");
    // Index 2 of the building-use spinner is sent as "사무시설", as asserted below.
    space.sp_building_use.setSelection(2);
    space.et_floor.setText("12");
    // Entered as 30, the size is kept on the device as a value beginning 99.17, so the app stores
    // it converted rather than as typed.
    space.et_building_size.setText("30");
    space.sp_direction.setSelection(1);
    space.sp_build_year.setSelection(5);
    space.et_man_cnt.setText("4");
    space.et_space_name.setText("우리집");
    space.findViewById(R.id.ll_save).performClick();

    HomeActivity home = StandIns.next(HomeActivity.class);
    assertEquals("공간정보가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
    assertEquals("우리집", home.tv_space_name.getText().toString());
    // No hub is registered, so the home list stays empty and shows its empty comment once the
    // request has answered.
    StandIns.waitFor(() -> home.tv_empty_comment.getVisibility() == android.view.View.VISIBLE);
    // The backend keeps one place per member, keyed by the member's sid.
    Map<String, Object> sent = StandIns.backend().places.get(member.getSid());
    assertEquals("2635010600", sent.get("dong_code"));
    assertEquals("사무시설", sent.get("building_use"));
    Place stored = LocalStore.getPlace(home);
    assertEquals("26350", stored.getCityCode());
    assertEquals("중동", stored.getDong());
    assertTrue(stored.getBuildingSize().startsWith("99.17"));
  }

  @Test
  public void editOpensWithTheStoredPlaceAndAlertsAMissingFieldBeforeSaving() {
    // The place is posted as name/value pairs. Its size, 66.1157, is later shown in the field
    // exactly as stored.
    Mbrs member = StandIns.memberWithPlace("park@example.com", "name", "가게", "area_code", "11", "city_code", "11680",
        "dong_code", "1168010500", "area", "서울특별시", "city", "강남구", "dong", "삼성동", "building_use", "상점/음식점",
        "floor", "3", "building_size", "66.1157", "direction", "East", "build_year", "2001", "man_cnt", "5");

    Robolectric.buildActivity(InitActivity.class).setup();
    // Goes from home to the member menu to its place button. Each screen is created from the
    // intent the previous one started.
    StandIns.next(HomeActivity.class).findViewById(R.id.ll_menu).performClick();
    StandIns.next(MbrInfoActivity.class).findViewById(R.id.ll_go_spaceinfo).performClick();
    SpaceInfoActivity space = StandIns.next(SpaceInfoActivity.class);

    // The saved selections can only be restored once each region list has loaded, so the checks
    // wait for all three.
    StandIns.waitFor(() -> space.sp_dong.getCount() > 1 && space.sp_city.getCount() > 1 && space.sp_area.getCount() > 1);
    assertEquals("서울특별시", space.sp_area.getSelectedItem());
    assertEquals("강남구", space.sp_city.getSelectedItem());
    assertEquals("삼성동", space.sp_dong.getSelectedItem());
    assertEquals("상점/음식점", space.sp_building_use.getSelectedItem());
    assertEquals("East", space.sp_direction.getSelectedItem());
    assertEquals("2001", space.sp_build_year.getSelectedItem());
    assertEquals("66.1157", space.et_building_size.getText().toString());
    assertEquals("가게", space.et_space_name.getText().toString());

    // An empty resident count must stop the save with a toast. waitFor both turns the looper and
    // reads the toast.
    space.et_man_cnt.setText("");
    space.findViewById(R.id.ll_save).performClick();
    StandIns.waitFor(() -> "상주인원을 입력해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));

    space.et_man_cnt.setText("7");
    space.findViewById(R.id.ll_save).performClick();
    // In edit mode a save finishes the form instead of starting home.
    StandIns.waitFor(space::isFinishing);
    StandIns.waitFor(() -> true);   // the task queues its toast, then finishes the screen from its own thread
    assertEquals("공간정보가 수정되었습니다.", ShadowToast.getTextOfLatestToast());
    assertEquals("7", StandIns.backend().places.get(member.getSid()).get("man_cnt"));
    // No region was changed, so the update keeps the dong code the form was opened with.
    assertEquals("1168010500", StandIns.backend().places.get(member.getSid()).get("dong_code"));
    // LocalStore read through the finished form gives the edited place, so the device copy was
    // updated too.
    Place stored = LocalStore.getPlace(space);
    assertEquals("7", stored.getManCnt());
    assertEquals("삼성동", stored.getDong());
  }

  @Test
  public void saveAlertsASizeOfOnlyAPointAndAsksForTheCityOfANewProvince() {
    Mbrs member = StandIns.signedIn("area@example.com");
    // Built directly, with no extras, for a member who has no place yet.
    SpaceInfoActivity space = Robolectric.buildActivity(SpaceInfoActivity.class).setup().get();
    StandIns.pick(space.sp_area, "부산광역시");
    StandIns.pick(space.sp_city, "해운대구");
    StandIns.pick(space.sp_dong, "중동");
    space.et_floor.setText("12");
    // A lone point is refused as if no size were given.
    space.et_building_size.setText(".");
    space.sp_build_year.setSelection(5);
    space.et_man_cnt.setText("4");
    // StandIns.click turns ButterKnife's debounce back on before pressing, so this test's second
    // save press is not swallowed.
    StandIns.click(space, R.id.ll_save);
    StandIns.waitFor(() -> "건물면적을 입력해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));

    space.et_building_size.setText("30");
    // Changing the province reloads the cities and leaves none chosen.
    StandIns.pick(space.sp_area, "서울특별시");
    // Waiting for 강남구 beyond position 0 makes sure the new city list is in place before saving.
    StandIns.waitFor(() -> space.indexOfItem(space.sp_city, "강남구") > 0);
    StandIns.click(space, R.id.ll_save);
    StandIns.waitFor(() -> "시/군/구를 선택해 주십시요!".equals(ShadowToast.getTextOfLatestToast()));
    // Neither of the refused saves reached the backend.
    assertFalse(StandIns.backend().places.containsKey(member.getSid()));
  }
}
