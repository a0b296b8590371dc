package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import app.ui.HttpPoster;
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
    ContentValues member = new ContentValues();
    member.put("id", "forgot@example.com");
    member.put("pw", "secret123");
    StandIns.backend();
    new HttpPoster().post("http://203.0.113.10:8080/sign_up.do", member);

    Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_forgot_pw).performClick();
    ForgotPwActivity forgot = StandIns.next(ForgotPwActivity.class);
    forgot.et_email.setText("forgot@example.com");
    StandIns.click(forgot, R.id.ll_btn_next);

    ForgotPwSendedActivity sent = StandIns.next(ForgotPwSendedActivity.class);
    assertEquals("forgot@example.com", sent.sentEmail);
    StandIns.waitFor(() -> "입력하신 이메일로 새 비밀번호를 전송하였습니다".equals(ShadowToast.getTextOfLatestToast()));
    Map<String, Object> stored = StandIns.backend().members.values().stream()
        .filter(m -> "forgot@example.com".equals(m.get("id"))).findFirst().get();
    assertNotEquals("secret123", stored.get("pw"));
    StandIns.click(sent, R.id.ll_btn_ok);
    assertTrue(sent.isFinishing());
  }
}
