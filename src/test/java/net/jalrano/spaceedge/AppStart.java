/*
 * Runs the app from InitActivity under Robolectric with native graphics and reports the screen it
 * settles on. land idles the main looper in small steps and builds each started activity from its
 * intent. It stops once two seconds pass with no new start, then prints the visible texts gathered
 * by collect and saves a picture of the window. start can also log a member in, then calls land
 * again from the login screen.
 */
package net.jalrano.spaceedge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the launcher InitActivity under Robolectric against the stand-ins,
 * follows the screens it opens, and prints where it lands (the screen's texts, and a PNG under
 * target/). With -Dspaceedge.login=email:password it signs that member up with the backend
 * stand-in, then logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    // StandIns.backend() is called first for its effect, before InitActivity makes any request.
    StandIns.backend();
    Activity screen = land(Robolectric.buildActivity(InitActivity.class).setup().get());
    String login = System.getProperty("spaceedge.login");
    // The login only runs when the app landed on LoginActivity; elsewhere the property is ignored.
    // The value is split at its first colon, so the password may contain colons but the email may
    // not, and a value with no colon makes substring throw.
    if (login != null && screen instanceof LoginActivity) {
      StandIns.signedUp(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
      LoginActivity loginScreen = (LoginActivity) screen;
      loginScreen.et_email.setText(login.substring(0, login.indexOf(':')));
      loginScreen.et_pw.setText(login.substring(login.indexOf(':') + 1));
      loginScreen.findViewById(R.id.ll_btn_login).performClick();
      // land follows the screens the login click starts; its result is not needed here.
      land(screen);
    }
  }

  /** Follows each activity the screen starts until none starts for two seconds; shows the last. */
  public static Activity land(Activity screen) throws Exception {
    // The quiet window restarts each time an activity starts, so a chain of screens is followed to
    // its end.
    long quiet = System.currentTimeMillis() + 2000;
    while (System.currentTimeMillis() < quiet) {
      // Idling 50 ms of looper time lets posted and delayed work run, and the 20 ms real sleep
      // gives background threads time to answer.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        screen = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        quiet = System.currentTimeMillis() + 2000;
      }
      Thread.sleep(20);
    }
    View root = screen.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collect(root, texts);
    System.out.println("Landed on " + screen.getClass().getSimpleName() + ":" + texts);
    // createBitmap rejects a zero width or height, so a window that has not been laid out still
    // gets a 1 by 1 picture.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative, so a target directory must exist under the working directory or
    // FileOutputStream throws.
    String png = "target/" + screen.getClass().getSimpleName() + ".png";
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: " + png);
    return screen;
  }

  /**
   * Walks depth first in child order. A view that is not VISIBLE is skipped together with all its
   * children, and empty texts add nothing.
   */
  static void collect(View view, StringBuilder texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append("\n  ").append(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
