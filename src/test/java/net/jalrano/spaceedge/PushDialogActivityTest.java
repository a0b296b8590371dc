/*
 * Builds PushDialogActivity three times with the same title and body to check its three exits. The
 * right button opens InitActivity and finishes. The left button just finishes. Ticking the check
 * box turns push off in PrefsStore and finishes.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import app.constants.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushDialogActivityTest {

  @Test
  public void itsButtonsOpenTheAppOrCloseAndItsCheckBoxTurnsPushOff() {
    // Called before any screen is built; its return value is not needed here.
    StandIns.backend();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushDialogActivity.class)
        .putExtra("title", "환기 알림").putExtra("body", "CO2가 높습니다.");
    StandIns.waitFor(() -> SystemClock.elapsedRealtime() > 1000);   // clicks count from the first second on

    // Each exit gets a fresh activity because every one of them finishes the screen.
    PushDialogActivity open = Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
    open.findViewById(R.id.btn_right).performClick();
    StandIns.next(InitActivity.class);
    assertTrue(open.isFinishing());

    PushDialogActivity close = Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
    close.findViewById(R.id.btn_left).performClick();
    assertTrue(close.isFinishing());

    PushDialogActivity off = Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
    // The check box alone both stores the off state and closes the dialog.
    off.cb_alarm_check.performClick();
    assertFalse(new PrefsStore(off).getAlarmStatus());
    assertTrue(off.isFinishing());
  }
}
