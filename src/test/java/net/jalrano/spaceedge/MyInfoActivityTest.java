/*
 * Tests MyInfoActivity, which edits the signed-in member. The first test fills in a new password,
 * nickname, gender and birth date, then saves. It expects the activity to finish with both the
 * local member and the server's password updated. The second test stores a member and a place row,
 * logs out, and expects both to be cleared and LoginActivity to open.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.db.DbHelper;
import app.util.LocalStore;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

  @Test
  public void savesTheEditedMemberThroughTheServer() {
    Mbrs member = StandIns.signedIn("edit@example.com");
    // Gender starts at 0, so selecting position 1 later shows up as a real change.
    member.setGender("0");
    LocalStore.saveMbrs(RuntimeEnvironment.getApplication(), member);

    MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
    info.et_pw.setText("newsecret1");
    info.et_pw_check.setText("newsecret1");
    info.et_nick.setText("choi");
    info.sp_gender.setSelection(1);
    // The year is found by its text; month position 4 and day position 2 must come out as 04-02 in
    // the stored birthday.
    info.sp_birthyear.setSelection(info.indexOfItem(info.sp_birthyear, "1985"));
    info.sp_birthmonth.setSelection(4);
    info.sp_birthday.setSelection(2);
    StandIns.click(info, R.id.ll_btn_save);

    // The activity finishing is taken as the sign that the server round trip is done.
    StandIns.waitFor(info::isFinishing);
    Mbrs stored = LocalStore.getMbrs(info);
    assertEquals("choi", stored.getNick());
    assertEquals("1", stored.getGender());
    assertEquals("1985", stored.getAge());
    assertEquals("04-02", stored.getBirthday());
    assertEquals("newsecret1", StandIns.backend().members.get(member.getSid()).get("pw"));
  }

  @Test
  public void logOutClearsTheMemberAndPlaceThenOpensTheLoginScreen() {
    Mbrs member = StandIns.signedIn("out@example.com");
    member.setGender("1");
    LocalStore.saveMbrs(RuntimeEnvironment.getApplication(), member);
    // Inserts a place row through DbHelper so that logout has a place to clear; the helper is
    // closed before the activity opens the same database.
    DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication(), 1000);
    helper.insertRow(helper.getWritableDatabase(), "place", new String[] {"name", "area_code"}, new String[] {"MYHOUSE", "11"});
    helper.close();

    MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
    StandIns.click(info, R.id.btn_logout);

    StandIns.next(LoginActivity.class);
    // Logout must finish this screen and clear both the member and the place.
    assertTrue(info.isFinishing());
    assertNull(LocalStore.getMbrs(info));
    assertNull(LocalStore.getPlace(info));
  }
}
