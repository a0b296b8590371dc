package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import app.constants.PrefsStore;
import app.ui.HttpPoster;
import app.util.EventLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  @Test
  public void logsInWithEmailAndPasswordThenInitActivityRoutesToTheSpaceScreen() {
    StandIns.backend();
    ContentValues member = new ContentValues();
    member.put("id", "lee@example.com");
    member.put("pw", "secret1");
    new HttpPoster().post("http://203.0.113.10:8080/sign_up.do", member);

    Robolectric.buildActivity(InitActivity.class).setup();
    LoginActivity login = StandIns.next(LoginActivity.class);
    login.et_email.setText("lee@example.com");
    login.et_pw.setText("secret1");
    login.findViewById(R.id.ll_btn_login).performClick();

    InitActivity init = StandIns.next(InitActivity.class);
    StandIns.next(SpaceInfoActivity.class);
    assertEquals("lee@example.com", EventLogger.getMbrs(init).getId());
    assertEquals(EventLogger.getMbrs(init).getSid(), new PrefsStore(init).getMbrSid());
  }
}
