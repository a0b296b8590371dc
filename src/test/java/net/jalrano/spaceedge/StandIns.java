package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import app.constants.PrefsStore;
import app.ui.HttpPoster;
import app.util.EventLogger;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.BackendStandIn;
import standin.HubStandIn;

/**
 * Test support: points the app at this machine ("spaceedge.server", 127.0.0.1 unless given), starts
 * the backend stand-in once per JVM (and the hub stand-in on first use, against the mosquitto broker
 * on that host), and drives the app's screens as it joins them.
 */
public class StandIns {

  public static final String SERIAL = "s0000000001";
  public static BackendStandIn backend;
  public static HubStandIn hub;

  public static BackendStandIn backend() {
    clicksOn();
    if (backend == null) {
      System.setProperty("spaceedge.server", System.getProperty("spaceedge.server", "127.0.0.1"));
      backend = BackendStandIn.start(8080);
    }
    return backend;
  }

  public static HubStandIn hub() {
    if (hub == null) {
      String host = System.getProperty("spaceedge.server", "127.0.0.1");
      hub = HubStandIn.start(333, "tcp://" + host + ":1883", SERIAL, "http://" + host + ":8080");
    }
    return hub;
  }

  /** A member signed up with the backend stand-in and stored on this device, as a log-in leaves it. */
  public static Mbrs signedIn(String email) {
    backend();
    ContentValues member = new ContentValues();
    member.put("id", email);
    member.put("pw", "secret1");
    Mbrs mbrs = new Gson().fromJson(new HttpPoster().post("http://203.0.113.10:8080/sign_up.do", member),
        ResponseResultMbrs.class).getResponse();
    EventLogger.saveMbrs(RuntimeEnvironment.getApplication(), mbrs);
    new PrefsStore(RuntimeEnvironment.getApplication()).setMbrSid(mbrs.getSid());
    return mbrs;
  }

  /**
   * ButterKnife's click debounce is a static flag that a main-looper post sets back; a test that
   * ended right after a click (its looper reset) leaves it off for the next test, so it is set back.
   */
  public static void clicksOn() {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Clicks a view of the screen as a user would, then runs the main looper. */
  public static void click(Activity screen, int id) {
    clicksOn();
    screen.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper and waits (10 s at most) for background work until the condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    fail("timed out");
  }

  /** Waits for the next activity that the app starts, checks its class, and creates it from that intent. */
  public static <T extends Activity> T next(Class<T> screen) {
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    assertNotNull(started[0].getComponent());
    assertEquals(screen.getName(), started[0].getComponent().getClassName());
    return Robolectric.buildActivity(screen, started[0]).setup().get();
  }
}
