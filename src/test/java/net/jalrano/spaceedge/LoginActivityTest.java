/*
 * Logs a signed-up member in from the screen InitActivity opens when no one is signed in. It then
 * follows InitActivity again to SpaceInfoActivity, where a member without a place goes next. The
 * member stored by LocalStore and the sid kept in PrefsStore must match after the login.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import app.constants.PrefsStore;
import app.util.LocalStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  @Test
  public void logsInWithEmailAndPasswordThenInitActivityRoutesToTheSpaceScreen() {
    StandIns.signedUp("lee@example.com", "secret1");

    Robolectric.buildActivity(InitActivity.class).setup();
    LoginActivity login = StandIns.next(LoginActivity.class);
    login.et_email.setText("lee@example.com");
    login.et_pw.setText("secret1");
    login.findViewById(R.id.ll_btn_login).performClick();

    InitActivity init = StandIns.next(InitActivity.class);
    StandIns.next(SpaceInfoActivity.class);
    assertEquals("lee@example.com", LocalStore.getMbrs(init).getId());
    assertEquals(LocalStore.getMbrs(init).getSid(), new PrefsStore(init).getMbrSid());
  }
}
