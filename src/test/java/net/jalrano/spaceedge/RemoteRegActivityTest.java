/*
 * Robolectric tests of adding a remote. Each test opens the form from a new hub's remote list,
 * fills the spinners and text fields, presses next, and then reads the backend's saved row and the
 * next screen. A brand from the list leads to matching. A typed-in brand is saved with brand_id
 * "0" and leads to learning. Re-selecting the boiler/heater type reloads its brands by the kind
 * its sub-spinner still shows.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import java.util.Map;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteRegActivityTest {

  /**
   * remoteListOf passes the hub as the device extra. The add icon's click starts the form, and
   * next() creates the form from that intent.
   */
  static RemoteRegActivity open(String email) {
    Mbrs member = StandIns.signedIn(email);
    RemoteListActivity list = StandIns.remoteListOf(StandIns.registerHub(member, "s" + member.getSid(), "거실"));
    list.findViewById(R.id.iv_add_remote).performClick();
    return StandIns.next(RemoteRegActivity.class);
  }

  /**
   * Sets the name, count and year, then presses next, which validates the form and saves.
   */
  static void fill(RemoteRegActivity reg, String name, String count, String year) {
    reg.tv_remote_name.setText(name);
    reg.tv_remote_count.setText(count);
    reg.tv_remote_year.setText(year);
    reg.findViewById(R.id.iv_next_btn).performClick();
  }

  @Test
  public void addsAnAirConditionerOfAListedBrandThenOpensMatching() {
    RemoteRegActivity reg = open("remote.reg@example.com");
    // Position 1 of the type spinner is the air conditioner, as controlType 1 below confirms.
    reg.sp_fac_type.setSelection(1);
    StandIns.pick(reg.sp_fac_kind, "스탠드형");
    StandIns.pick(reg.sp_brand, "LG전자");
    fill(reg, "거실 에어컨", "2", "2019");

    MatchRemoteActivity match = StandIns.next(MatchRemoteActivity.class);
    assertEquals("리모컨이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
    assertEquals(1, match.controlType);
    // match.remoteId is the sid the backend gave the new remote, so its saved row is looked up by
    // it.
    Map<String, Object> saved = StandIns.backend().remotes.get(Integer.valueOf(match.remoteId));
    assertEquals("거실 에어컨", saved.get("name"));
    assertEquals("LG전자", saved.get("brand_name"));
    assertEquals("102", saved.get("fac_kind"));
    assertEquals("2019", saved.get("set_year"));
  }

  @Test
  public void anUnlistedBrandIsTypedInAndItsButtonsAreLearned() {
    RemoteRegActivity reg = open("remote.reg.other@example.com");
    reg.sp_fac_type.setSelection(3);
    // The brand list is fetched again after the type changes, and this waits for it.
    StandIns.waitFor(() -> reg.sp_brand.getCount() > 1);
    StandIns.pick(reg.sp_brand, "기타");
    // Choosing 기타 shows a text field for the brand name.
    assertEquals(View.VISIBLE, reg.et_brand_name.getVisibility());
    fill(reg, "선풍기", "1", "2021");
    // Turns the main looper once so that the validation toast is posted before it is read.
    StandIns.waitFor(() -> true);
    assertEquals("브랜드 이름을 입력해 주십시요!", ShadowToast.getTextOfLatestToast());

    reg.et_brand_name.setText("한일");
    // Presses next without fill(), so the name, count and year from the first attempt stay.
    reg.findViewById(R.id.iv_next_btn).performClick();
    // started() only checks the intent; the learning screen is not created.
    Intent learn = StandIns.started(RemoteBtnRegEtcActivity.class);
    Map<String, Object> saved = StandIns.backend().remotes.get(Integer.valueOf(learn.getStringExtra("remote_id")));
    assertEquals("한일", saved.get("brand_name"));
    // A typed-in brand has no id from the list, so it is saved as brand_id "0", the same value
    // that hubWithRemote gives its remotes.
    assertEquals("0", saved.get("brand_id"));
    assertEquals(3, learn.getIntExtra("fac_type", 0));
  }

  @Test
  public void pickingBoilerOrHeaterAgainReloadsTheBrandsOfTheKindStillPicked() {
    RemoteRegActivity reg = open("remote.reg.heater@example.com");
    reg.sp_fac_type.setSelection(6);
    // Type position 6 shows a sub-spinner, and choosing Heater there sets the kind whose brands
    // are listed.
    StandIns.pick(reg.sp_fac_type_sub, "Heater");
    StandIns.pick(reg.sp_brand, "LG전자");
    // Leaving the type and coming back must reload the brands for the kind still shown in the
    // sub-spinner. So LG전자 is found again, and facType ends as 7 for Heater.
    reg.sp_fac_type.setSelection(3);
    StandIns.pick(reg.sp_brand, "삼성전자");
    reg.sp_fac_type.setSelection(6);   // the sub spinner still shows Heater
    StandIns.pick(reg.sp_brand, "LG전자");
    assertEquals(7, reg.facType);
  }
}
