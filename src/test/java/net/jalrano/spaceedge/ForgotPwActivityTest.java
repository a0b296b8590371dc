/*
 * Follows the forgotten-password path from the login screen. The entered email goes to the
 * backend, which stores a new password for that member, and ForgotPwSendedActivity confirms the
 * email and closes on its button. The backend's member records are searched by their id field.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwActivityTest {

  @Test
  public void sendsANewPasswordToTheEnteredEmail() {
    StandIns.signedUp("forgot@example.com", "secret123");

    Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_forgot_pw).performClick();
    ForgotPwActivity forgot = StandIns.next(ForgotPwActivity.class);
    forgot.et_email.setText("forgot@example.com");
    StandIns.click(forgot, R.id.ll_btn_next);

    ForgotPwSendedActivity sent = StandIns.next(ForgotPwSendedActivity.class);
    assertEquals("forgot@example.com", sent.sentEmail);
    StandIns.waitFor(() -> "입력하신 이메일로 새 비밀번호를 전송하였습니다".equals(ShadowToast.getTextOfLatestToast()));
    Map<String, Object> stored = StandIns.backend().members.values().stream()
        .filter(m -> "forgot@example.com".equals(m.get("id"))).findFirst().get();
    // The new password is only checked to differ from the one signed up with; its value is not
    // compared.
    assertNotEquals("secret123", stored.get("pw"));
    StandIns.click(sent, R.id.ll_btn_ok);
    assertTrue(sent.isFinishing());
  }
}
