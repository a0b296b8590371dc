/*
 * Static helpers shared by the screen tests. They create members, places, hubs, remotes and
 * learned keys by posting to the backend through the app's own HttpPoster, store the signed-in
 * member as the app does, and open screens from the intents the app starts. All state is static
 * and lasts for the whole JVM: backend, hub and remoteHub are started once and keep their rows
 * between tests, which is why each test signs up its own email. Synchronisation rests on waitFor
 * and settled, which turn Robolectric's main looper and watch AsyncTask's pool until background
 * requests and their posted results are done.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import app.constants.PrefsStore;
import app.ui.HttpPoster;
import app.util.LocalStore;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.ResponseResultDevice;
import net.jalrano.spaceedge.vo.ResponseResultMbrs;
import net.jalrano.spaceedge.vo.ResponseResultStringValue;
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

  /**
   * The serial of the hub that hub() starts on TCP port 333.
   */
  public static final String SERIAL = "s0000000001";
  /** The serial of the hub of hubWithRemote: a second hub stand-in under SERIAL would share its MQTT client id in one JVM. */
  public static final String REMOTE_HUB_SERIAL = "s0000000016";
  /** The home of memberWithPlace(email): a residence in Seoul's Gangnam (weather code 1 on the backend stand-in). */
  static final String[] HOME_IN_GANGNAM = {"name", "우리집", "area_code", "11", "city_code", "11680", "dong_code", "1168010100",
      "area", "서울특별시", "city", "강남구", "dong", "역삼동", "building_use", "주거/숙박", "floor", "10", "building_size", "80",
      "direction", "South", "build_year", "2010", "man_cnt", "3"};
  /**
   * Set by backend() on first use. Code that reads the field directly, such as addRemote and
   * emptyAnswers, relies on backend() having run first.
   */
  public static BackendStandIn backend;
  public static HubStandIn hub;
  public static HubStandIn remoteHub;
  /** The hub and the remote that hubWithRemote registered last. */
  public static Device remoteHubDevice;
  /**
   * The sid, as a string, of the remote that hubWithRemote added last.
   */
  public static String remoteId;
  /**
   * Sids for learnedButton, counting up over the whole JVM: the first key gets 9000 and the next
   * gets 9001.
   */
  static int nextLearnedButton = 9000;

  static String host() {
    return System.getProperty("spaceedge.server", "127.0.0.1");
  }

  public static BackendStandIn backend() {
    // Re-enables the click debounce on every call. Every posting helper reaches this line, so each
    // test starts with clicks working.
    clicksOn();
    if (backend == null) {
      // Writes the host back so that the property is set even when the default was used.
      System.setProperty("spaceedge.server", host());
      backend = BackendStandIn.start(8080);
    }
    return backend;
  }

  public static HubStandIn hub() {
    if (hub == null) {
      hub = startHub(333, SERIAL);
    }
    return hub;
  }

  static HubStandIn startHub(int tcpPort, String serial) {
    // The hub uses MQTT on port 1883 of the host and reaches the backend on port 8080, the port
    // that backend() starts it on.
    return HubStandIn.start(tcpPort, "tcp://" + host() + ":1883", serial, "http://" + host() + ":8080");
  }

  /** Posts the name/value pairs to the backend stand-in's service as the app posts them; the answer. */
  static String post(String service, Object... fields) {
    // Starts the backend if needed before posting.
    backend();
    ContentValues values = new ContentValues();
    // The fields alternate name and value, so an odd count makes fields[i + 1] throw. Values pass
    // through String.valueOf, so an int such as facType 4 is sent as "4".
    for (int i = 0; i < fields.length; i += 2) {
      values.put((String) fields[i], String.valueOf(fields[i + 1]));
    }
    return new HttpPoster().post("http://203.0.113.10:8080/" + service + ".do", values);
  }

  /** A member signed up with the backend stand-in (nothing stored on this device). */
  public static Mbrs signedUp(String email, String password) {
    return new Gson().fromJson(post("sign_up", "id", email, "pw", password), ResponseResultMbrs.class).getResponse();
  }

  /** A member signed up with the backend stand-in and stored on this device, as a log-in leaves it. */
  public static Mbrs signedIn(String email) {
    // Every member gets the same fixed password.
    Mbrs mbrs = signedUp(email, "secret1");
    LocalStore.saveMbrs(RuntimeEnvironment.getApplication(), mbrs);
    // The sid is also kept in PrefsStore, because a log-in leaves it there as well as in
    // LocalStore.
    new PrefsStore(RuntimeEnvironment.getApplication()).setMbrSid(mbrs.getSid());
    return mbrs;
  }

  /** A signed-in member with the home HOME_IN_GANGNAM on the backend stand-in. */
  public static Mbrs memberWithPlace(String email) {
    return memberWithPlace(email, HOME_IN_GANGNAM);
  }

  /** A signed-in member with a place of these name/value pairs on the backend stand-in (set_place.do). */
  public static Mbrs memberWithPlace(String email, String... placeFields) {
    Mbrs member = signedIn(email);
    // Copies the pairs into an Object[] with two spare slots for m_sid. HOME_IN_GANGNAM's 26
    // entries give 28 slots, with "m_sid" at index 26 and the sid at 27.
    Object[] fields = Arrays.copyOf(placeFields, placeFields.length + 2, Object[].class);
    fields[placeFields.length] = "m_sid";
    fields[placeFields.length + 1] = member.getSid();
    post("set_place", fields);
    return member;
  }

  /** A hub registered to the member as DeviceRegCompleteActivity leaves it (set_device_info.do). */
  public static Device registerHub(Mbrs member, String serial, String name) {
    return new Gson().fromJson(post("set_device_info", "m_sid", member.getSid(), "s_num", serial, "name", name, "room_floor", "1"),
        ResponseResultDevice.class).getResponse();
  }

  /** A remote added to the hub (set_remote_add.do), not set up yet; the backend stand-in's row of it. */
  public static Map<String, Object> addRemote(Mbrs member, Device hub, int facType, String brand, String name) {
    // fac_kind is derived from the type: facType 1 gives 101 and facType 4 gives 401. The answer's
    // value is the new remote's sid.
    String id = new Gson().fromJson(post("set_remote_add", "m_sid", member.getSid(), "did", hub.getSid(), "name", name,
        "fac_type", facType, "fac_kind", facType * 100 + 1, "fac_cnt", "1", "brand_id", brand, "set_year", "2020"),
        ResponseResultStringValue.class).getResponse();
    // Returns the row itself, so puts into it (reg_flag, ir_type and onoff_flag in the tests)
    // change what the backend answers later.
    return backend.remotes.get(Integer.valueOf(id));
  }

  /** The backend stand-in's row of a remote as the app's Remote. */
  public static Remote asRemote(Map<String, Object> remote) {
    // Round-trips the row through JSON so that Gson maps its keys onto Remote's fields.
    return new Gson().fromJson(new Gson().toJson(remote), Remote.class);
  }

  /** A key the hub has learned for the remote, as the backend stand-in keeps it; its sid. */
  public static int learnedButton(String remoteId, String irCode, String description) {
    // The key is written straight into the backend's buttons, with no request, marked as learned.
    int sid = nextLearnedButton++;
    Map<String, Object> button = new LinkedHashMap<>();
    button.put("sid", sid);
    button.put("remote_id", remoteId);
    button.put("ir_code", irCode);
    button.put("description", description);
    button.put("learned", true);
    backend().buttons.put(sid, button);
    return sid;
  }

  /**
   * For the learning tests: a member with the hub stand-in (REMOTE_HUB_SERIAL) registered as a hub and a remote of
   * the fac_type on it, not set up yet; the hub's serial stored as MainActivity stores it. An intent to the screen.
   */
  public static Intent hubWithRemote(String email, int facType, Class<?> screen) {
    backend();
    // The second hub is started once, on TCP port argument 0, and reused after that.
    if (remoteHub == null) {
      remoteHub = startHub(0, REMOTE_HUB_SERIAL);
    }
    Mbrs mbrs = signedIn(email);
    // remoteHubDevice and remoteId are overwritten on every call, so they describe only the last
    // call.
    remoteHubDevice = registerHub(mbrs, REMOTE_HUB_SERIAL, "거실");
    remoteId = (String) addRemote(mbrs, remoteHubDevice, facType, "0", "에어컨").get("sid");
    // Written through PrefsStore's editor and committed at once, so it is in place before the
    // screen is created.
    new PrefsStore(RuntimeEnvironment.getApplication()).editor.putString("serial_number", REMOTE_HUB_SERIAL).commit();
    // The intent carries the hub, the remote id and the type; the caller builds the screen from
    // it.
    return new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("device", remoteHubDevice).putExtra("remote_id", remoteId).putExtra("fac_type", facType);
  }

  /** The hub's remote list, opened with the hub as MainActivity opens it. */
  public static RemoteListActivity remoteListOf(Device hub) {
    return Robolectric.buildActivity(RemoteListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RemoteListActivity.class).putExtra("device", hub)).setup().get();
  }

  /** A matched air conditioner (set up, off) with one learned "power off" key, its control screen opened from the remote list. */
  public static RemoteControlActivity airConditionerControl(String email) {
    Mbrs member = signedIn(email);
    Device hub = registerHub(member, "s" + member.getSid(), "거실");
    Map<String, Object> aircon = addRemote(member, hub, 1, "lg", "에어컨");
    // Marks the remote as set up before the list loads, so clicking its row opens control rather
    // than matching.
    aircon.put("reg_flag", "0");
    aircon.put("ir_type", "0");
    learnedButton((String) aircon.get("sid"), "01-01", "전원 끄기");
    RemoteListActivity list = remoteListOf(hub);
    // Only one remote is on this new hub, so the list is ready at a count of 1.
    waitFor(() -> list.lv_remote_list.getAdapter() != null && list.lv_remote_list.getCount() == 1);
    list.lv_remote_list.getAdapter().getView(0, null, list.lv_remote_list).performClick();
    RemoteControlActivity control = next(RemoteControlActivity.class);
    // remote_btn7 is visible before the info arrives; its learned key's name shows that the info is drawn
    waitFor(() -> control.remote_btn7.getVisibility() == View.VISIBLE && "전원 끄기".equals(control.tv_remote_btn7.getText().toString()));
    return control;
  }

  /** The home screen from the launcher, once its list shows the member's two hubs. */
  public static HomeActivity homeWithHubs() {
    // Depends on the signed-in member already having exactly two hubs on the backend; with any
    // other count the wait times out.
    Robolectric.buildActivity(InitActivity.class).setup();
    HomeActivity home = next(HomeActivity.class);
    waitFor(() -> home.lv_device_list.getAdapter() != null && home.lv_device_list.getAdapter().getCount() == 2);
    return home;
  }

  /** A row of the home screen's hub list as its adapter builds it (the layout's ScrollView shows only the first row). */
  public static View hubRow(HomeActivity home, int position) {
    return home.lv_device_list.getAdapter().getView(position, null, home.lv_device_list);
  }

  /**
   * Picks the row with this text once the spinner's list has arrived and no request that could
   * set the list again is still running (a spinner may report one selection twice).
   */
  public static void pick(Spinner spinner, String text) {
    // Also waiting for settled keeps a late answer from replacing the adapter after the pick.
    waitFor(() -> spinner.getAdapter() != null && spinner.getCount() > 1 && settled());
    for (int i = 0; i < spinner.getCount(); i++) {
      if (text.equals(spinner.getItemAtPosition(i).toString())) {
        // The false argument selects without animation. The selection listener runs from the
        // looper, which waitFor(() -> true) then turns once.
        spinner.setSelection(i, false);
        waitFor(() -> true);
        return;
      }
    }
    // A text that is not in the list fails the test, naming that text.
    throw new AssertionError(text + " not in the list");
  }

  /**
   * ButterKnife's click debounce is a static flag that a main-looper post sets back; a test that
   * ended right after a click (its looper reset) leaves it off for the next test, so it is set back.
   */
  public static void clicksOn() {
    try {
      // Reflection on a private static field, so null is passed as the target object.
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
    // Runs what the click posted, including the post that turns the debounce back on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the steps while the backend stand-in answers every request with this status and an empty body, waits until
   * the background tasks that they start are done, and fails on an exception that no thread caught (on a device: a crash).
   */
  public static void emptyAnswers(int status, Runnable steps) {
    // A thread-safe list, because the handler is called from background threads.
    List<Throwable> crashes = new CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    // A non-zero emptyAnswer makes the backend answer every request with that status and an empty
    // body. The finally block sets it back to 0 and restores the handler even if steps throw.
    backend().emptyAnswer = status;
    // Counting from this point, the wait below needs at least one new task and all tasks finished.
    // Steps that start no task therefore time out.
    long started = TASKS.getTaskCount();
    try {
      steps.run();
      waitFor(() -> TASKS.getTaskCount() > started && settled());
      waitFor(() -> true);
    } finally {
      backend.emptyAnswer = 0;
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
    // Checked after the finally block, so the handler and the normal answers are restored before
    // any failure is reported.
    assertEquals(Collections.emptyList(), crashes);
  }

  /**
   * AsyncTask's shared pool. AsyncTask's default serial executor hands its tasks on to this pool,
   * so they are counted here too.
   */
  static final ThreadPoolExecutor TASKS = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;

  /** Every AsyncTask started so far has finished, and the main looper has nothing due. */
  static boolean settled() {
    // A task that is still queued or running makes the task count larger than the completed count.
    return TASKS.getCompletedTaskCount() == TASKS.getTaskCount() && shadowOf(Looper.getMainLooper()).isIdle();
  }

  /** Runs the main looper and waits (10 s at most) for background work until the condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    // Ten seconds of wall-clock time, not looper time.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      // Advances the paused main looper by 50 ms and runs what fell due, then checks. So
      // waitFor(() -> true) turns the looper exactly once.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        // Gives background threads real time to run between looper turns.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    fail("timed out");
  }

  /** Waits for the next activity that the app starts and checks its class; the screen itself is not created. */
  public static Intent started(Class<?> screen) {
    // A one-element array so that the lambda can keep the intent it took.
    Intent[] started = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so each started screen is seen once,
    // in order.
    waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    // An intent with no component fails here rather than throwing on the next line.
    assertNotNull(started[0].getComponent());
    assertEquals(screen.getName(), started[0].getComponent().getClassName());
    return started[0];
  }

  /** Waits for the next activity that the app starts, checks its class, and creates it from that intent. */
  public static <T extends Activity> T next(Class<T> screen) {
    // setup() runs create, start and resume with the app's own intent, so its extras reach the
    // screen.
    return Robolectric.buildActivity(screen, started(screen)).setup().get();
  }
}
