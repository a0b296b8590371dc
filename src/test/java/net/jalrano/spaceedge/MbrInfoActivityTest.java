/*
 * Checks that MbrInfoActivity shows the nickname, email and birthday of the locally saved member,
 * and that its push toggle starts on and writes the off state to PrefsStore when clicked.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.constants.PrefsStore;
import app.util.LocalStore;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MbrInfoActivityTest {

  @Test
  public void showsTheMemberAndItsToggleTurnsPushOff() {
    Mbrs member = StandIns.signedIn("menu@example.com");
    member.setNick("park");
    member.setBirthday("05-09");
    // Saved before the activity is built, so the values below come from the stored member.
    LocalStore.saveMbrs(RuntimeEnvironment.getApplication(), member);

    MbrInfoActivity info = Robolectric.buildActivity(MbrInfoActivity.class).setup().get();
    assertEquals("park", info.tv_nick.getText().toString());
    assertEquals("menu@example.com", info.tv_email.getText().toString());
    assertEquals("05-09", info.tv_birth.getText().toString());
    // Push starts checked, so a single click turns it off.
    assertTrue(info.tgbtn_onoff.isChecked());

    info.tgbtn_onoff.performClick();
    assertFalse(new PrefsStore(RuntimeEnvironment.getApplication()).getAlarmStatus());
  }
}
