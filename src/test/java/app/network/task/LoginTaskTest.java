/*
 * Checks that a failed e-mail log-in shows the log-in task's wrong-credentials toast and leaves
 * the local member table empty.
 */
package app.network.task;

import static org.junit.Assert.assertNull;

import app.util.LocalStore;
import net.jalrano.spaceedge.LoginActivity;
import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.StandIns;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

  @Test
  public void aWrongPasswordShowsTheTasksMessageAndStoresNoMember() {
    // The account exists but with another password, so the refusal comes from the password alone.
    StandIns.signedUp("wrong@example.com", "secret123");

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.et_email.setText("wrong@example.com");
    login.et_pw.setText("secret999");
    login.findViewById(R.id.ll_btn_login).performClick();

    // The request runs off the main thread, so the test polls until the toast appears instead of
    // asserting at once.
    StandIns.waitFor(() -> "정확한 ID와 비밀번호를 입력해 주십시요.".equals(ShadowToast.getTextOfLatestToast()));
    // No stored member means the refusal wrote nothing locally.
    assertNull(LocalStore.getMbrs(login));
  }
}
