/*
 * Covers both sides of push: token registration and incoming messages. Building HomeActivity for a
 * signed-in member must store the Firebase token in PrefsStore and on that member's server row,
 * and onNewToken must replace both. A message handed to MyFirebaseMessagingService must post a
 * notification on an existing channel and open PushDialogActivity with the same title and body.
 * That only happens while the alarm status in PrefsStore is on.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.constants.PrefsStore;
import com.google.firebase.iid.FirebaseInstanceId;
import net.jalrano.spaceedge.vo.Mbrs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

  @Test
  public void homeRegistersThePushTokenAndTheServiceSendsAChangedOne() {
    Mbrs mbrs = StandIns.signedIn("push34@example.com");
    PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    // The current instance token is the value HomeActivity must register; the wait covers its
    // saving after the round trip.
    String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    Robolectric.buildActivity(HomeActivity.class).setup();
    StandIns.waitFor(() -> token.equals(prefs.getToken()));
    assertEquals(token, StandIns.backend.members.get(mbrs.getSid()).get("token_key"));

    // A service built and created by Robolectric receives the new token directly through
    // onNewToken.
    Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
    StandIns.waitFor(() -> "token-2".equals(prefs.getToken()));
    assertEquals("token-2", StandIns.backend.members.get(mbrs.getSid()).get("token_key"));
  }

  @Test
  public void aMessageShowsANotificationAndThePopupOnlyWhilePushIsOn() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // Title and body travel as plain intent extras, and startCommand hands this intent to the
    // service.
    Intent message = new Intent(app, MyFirebaseMessagingService.class).putExtra("title", "환기 알림").putExtra("body", "CO2가 높습니다.");
    Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    // The notification's channel must exist on the manager, since on Android 8 and later a
    // notification is posted to a channel.
    assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
    assertEquals("환기 알림", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    assertEquals("CO2가 높습니다.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    PushDialogActivity popup = StandIns.next(PushDialogActivity.class);
    assertEquals("환기 알림", popup.txt_title.getText().toString());
    assertEquals("CO2가 높습니다.", popup.txt_content.getText().toString());

    // With push off, the same message must post nothing and start no activity; cancelAll first
    // clears the earlier notification so the count starts at zero.
    new PrefsStore(app).setAlarmStatus(false);
    notifications.cancelAll();
    Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
    assertEquals(0, shadowOf(notifications).size());
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
