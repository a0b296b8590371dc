/*
 * Drives each social log-in from the login screen's buttons against StandIns.backend() and checks
 * where the user ends up. A new member reaches LoginInfoActivity filled in from the provider, and
 * a finished profile leads through InitActivity to SpaceInfoActivity. A returning member goes
 * straight to InitActivity, and replies without a body leave the user on the login screen.
 */
package app.network.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.constants.PrefsStore;
import app.util.LocalStore;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kakao.auth.Session;
import com.kakao.usermgmt.response.MeV2Response;
import com.nhn.android.naverlogin.OAuthLogin;
import java.util.Map;
import net.jalrano.spaceedge.InitActivity;
import net.jalrano.spaceedge.LoginActivity;
import net.jalrano.spaceedge.LoginInfoActivity;
import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.SpaceInfoActivity;
import net.jalrano.spaceedge.StandIns;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Social log-in from LoginActivity through each provider's stand-in to sns_login.do. */
@RunWith(RobolectricTestRunner.class)
public class SnsLoginTaskTest {

  @Test
  public void kakaoNewMemberCompletesTheProfileThenLogsInAgainAsAKnownMember() {
    StandIns.backend();
    // Gender "female" and birthday "0315" should show on the form as gender position 0, month 3
    // and day 15.
    Session.setAccount(new MeV2Response(7001L, "kakaoKim", "kakao@example.com", "female", "0315"));
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.iv_login_kakao).performClick();

    LoginInfoActivity info = StandIns.next(LoginInfoActivity.class);
    assertProfile(info, "kakao@example.com", "kakaoKim", 0, 3, 15);
    // Only the birth year is chosen by hand; the backend stores it as the member's age, which the
    // assertion on "age" checks.
    info.sp_birthyear.setSelection(info.findSpinnerPosition(info.sp_birthyear, "1990"));
    StandIns.click(info, R.id.iv_privacy_check);
    StandIns.click(info, R.id.ll_join);
    StandIns.next(InitActivity.class);
    StandIns.next(SpaceInfoActivity.class);
    // The backend record is found by the sid stored locally, which ties the local row to the
    // server member.
    Map<String, Object> member = StandIns.backend().members.get(LocalStore.getMbrs(info).getSid());
    assertEquals("kakao@example.com", member.get("id"));
    assertEquals("1990", member.get("age"));
    // A finished join leaves no "pending" key on the backend member, and the sid is also saved in
    // PrefsStore.
    assertFalse(member.containsKey("pending"));
    assertEquals(member.get("sid"), new PrefsStore(info).getMbrSid());

    // The second Kakao log-in skips the profile form and keeps the same stored sid.
    login.findViewById(R.id.iv_login_kakao).performClick();
    StandIns.next(InitActivity.class);
    assertEquals(member.get("sid"), LocalStore.getMbrs(info).getSid());
  }

  @Test
  public void naverNewMemberGoesToTheProfileFormFilledIn() {
    OAuthLogin.setAccessToken("naver-token-5551");
    // The profile gives gender "M" and birthday "07-21", which loginWithNaver turns into gender 1,
    // month 7 and day 21.
    StandIns.backend().naverProfile("naver-token-5551", "5551", "naver@example.com", "naverLee", "M", "07-21");
    Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_login_naver).performClick();

    assertProfile(StandIns.next(LoginInfoActivity.class), "naver@example.com", "naverLee", 1, 7, 21);
  }

  @Test
  public void googleNewMemberGoesToTheProfileFormFilledIn() {
    StandIns.backend();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.iv_login_google).performClick();
    Intent signIn = shadowOf(login).getNextStartedActivity();
    // The account extras come back as the result of the started sign-in intent, which reaches
    // onActivityResult.
    shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
        .putExtra(GoogleSignInAccount.EXTRA_ID, "g-1001")
        .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "google@example.com")
        .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "googleYun"));

    // Google sends gender 0 and no birthday, so the gender, month and day positions all stay at 0.
    assertProfile(StandIns.next(LoginInfoActivity.class), "google@example.com", "googleYun", 0, 0, 0);
  }

  @Test
  public void answersWithoutABodyLeaveTheLoginScreen() {
    Session.setAccount(new MeV2Response(7002L, "kakaoPark", "park@example.com", "male", "0101"));
    OAuthLogin.setAccessToken("naver-token-5552");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    // An empty 200 reply to Kakao and an empty 401 reply to Naver must both leave the user on this
    // screen.
    StandIns.emptyAnswers(200, () -> login.findViewById(R.id.iv_login_kakao).performClick());
    StandIns.emptyAnswers(401, () -> login.findViewById(R.id.iv_login_naver).performClick());
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  /**
   * Checks that the e-mail is filled in and locked, the nick is filled in, the gender and birthday
   * spinner positions match, and both password fields are hidden.
   */
  static void assertProfile(LoginInfoActivity info, String email, String nick, int gender, int month, int day) {
    assertEquals(email, info.et_email.getText().toString());
    assertFalse(info.et_email.isEnabled());
    assertEquals(nick, info.et_nick.getText().toString());
    assertEquals(gender, info.sp_gender.getSelectedItemPosition());
    assertEquals(month, info.sp_birthmonth.getSelectedItemPosition());
    assertEquals(day, info.sp_birthday.getSelectedItemPosition());
    assertEquals(View.GONE, info.et_pw.getVisibility());
    assertEquals(View.GONE, info.et_pw_check.getVisibility());
  }
}
