/*
 * Drives the sign-up flow end to end: the login screen's join button opens LoginInfoActivity, and
 * the test then walks through the empty-form alert, the duplicate-ID check, the password mismatch
 * and privacy alerts, and finally a successful join that opens SpaceInfoActivity. Each validation
 * step is checked by reading the content of the latest TitleDialog, so the alerts must appear in
 * exactly this order for the asserts to line up. After the join, three things must agree: the
 * locally saved member, the member sid in PrefsStore, and the password held by StandIns.backend().
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.constants.PrefsStore;
import app.ui.TitleDialog;
import app.util.LocalStore;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginInfoActivityTest {

  @Test
  public void signsUpFromTheLoginScreenAfterTheIdCheckAndTheAlertsThenOpensTheSpaceScreen() {
    // Registers this address first, so the later overlap check on it is refused and idChecked
    // stays false.
    StandIns.signedUp("taken@example.com", "secret123");

    Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.ll_join).performClick();
    LoginInfoActivity info = StandIns.next(LoginInfoActivity.class);

    // Clicking join with an empty form must stop at the email alert before any other check runs.
    StandIns.click(info, R.id.ll_join);
    assertEquals(info.getString(R.string.alert_content_user_email), alert());

    info.et_email.setText("taken@example.com");
    StandIns.click(info, R.id.iv_overlap_confirm);
    // The duplicate check answers through a toast after a round trip, so the test waits for its
    // text instead of asserting right after the click.
    StandIns.waitFor(() -> "이미 가입된 ID 입니다.".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(info.idChecked);
    info.et_email.setText("kim@example.com");
    StandIns.click(info, R.id.iv_overlap_confirm);
    StandIns.waitFor(() -> "가입 가능한 ID입니다.".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(info.idChecked);

    info.et_pw.setText("secret123");
    info.et_pw_check.setText("secret124");
    // The two passwords differ in their last character, so the password-check alert must come
    // before the privacy alert even though the ID is already confirmed.
    StandIns.click(info, R.id.ll_join);
    assertEquals(info.getString(R.string.alert_content_pw_check), alert());

    info.et_pw_check.setText("secret123");
    info.et_nick.setText("kim");
    info.sp_gender.setSelection(1);
    // The birth year is found by its text because its position depends on how the year list is
    // built; month position 3 and day position 15 must come out as 03-15 in the stored birthday.
    info.sp_birthyear.setSelection(info.findSpinnerPosition(info.sp_birthyear, "1990"));
    info.sp_birthmonth.setSelection(3);
    info.sp_birthday.setSelection(15);
    StandIns.click(info, R.id.ll_join);
    assertEquals(info.getString(R.string.alert_content_privacy), alert());

    // Without the privacy box ticked, join stops at the privacy alert; once it is ticked, join
    // goes through.
    StandIns.click(info, R.id.iv_privacy_check);
    StandIns.click(info, R.id.ll_join);
    StandIns.next(SpaceInfoActivity.class);
    Mbrs member = LocalStore.getMbrs(info);
    assertEquals("kim@example.com", member.getId());
    assertEquals("kim", member.getNick());
    assertEquals("1", member.getGender());
    assertEquals("1990", member.getAge());
    assertEquals("03-15", member.getBirthday());
    // The sid the server gave the new member must also be the one stored in PrefsStore.
    assertEquals(member.getSid(), new PrefsStore(info).getMbrSid());
    assertEquals("secret123", StandIns.backend().members.get(member.getSid()).get("pw"));
  }

  /**
   * Returns the body text of the most recent dialog; the cast throws ClassCastException if that
   * dialog is not a TitleDialog, and a NullPointerException follows if no dialog was shown.
   */
  static String alert() {
    return ((TitleDialog) ShadowDialog.getLatestDialog()).content;
  }
}
