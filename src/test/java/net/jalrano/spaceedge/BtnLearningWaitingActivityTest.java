/*
 * Exercises the learning-wait screen against the MQTT broker at StandIns.host(). The first test
 * listens on the hub's /DEV topic as the hub would. It checks that leaving by back, by the exit
 * button or when the countdown ends each publishes one cancel message. The second checks that
 * AppState.learningSession, which is static, can be replaced without dropping the first session,
 * and the third that the poll and keep-alive threads end with the screen.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.constants.AppState;
import app.mqtt.MqttSubscriber;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BtnLearningWaitingActivityTest {

  @Test
  public void backExitAndTimeOutEachCancelTheLearningOnTheHub() throws Exception {
    Intent intent = StandIns.hubWithRemote("wait27@example.com", 1, BtnLearningWaitingActivity.class)
        .putExtra("btn_name", "전원 ON");
    // Paho calls the listener on its own thread while the test thread reads the list, hence the
    // CopyOnWriteArrayList.
    List<String> toHub = new CopyOnWriteArrayList<>();
    MqttClient hubSide = new MqttClient("tcp://" + StandIns.host() + ":1883",
        "test_dev_watch", new MemoryPersistence());
    hubSide.connect();
    // The QoS 1 subscription to the hub's device topic records every payload the app sends to this
    // hub, as text.
    hubSide.subscribe("/DEV/" + StandIns.REMOTE_HUB_SERIAL, 1, (topic, message) -> toHub.add(new String(message.getPayload())));

    ActivityController<BtnLearningWaitingActivity> back = Robolectric.buildActivity(BtnLearningWaitingActivity.class, intent).setup();
    back.get().onBackPressed();
    // Each exit path must publish once and finish. The count grows by one per screen, and each
    // screen is destroyed before the next is built, so a path that sent twice would break the next
    // wait.
    StandIns.waitFor(() -> toHub.size() == 1 && back.get().isFinishing());
    back.pause().stop().destroy();

    ActivityController<BtnLearningWaitingActivity> exit = Robolectric.buildActivity(BtnLearningWaitingActivity.class, intent).setup();
    exit.get().findViewById(R.id.btn_exit).performClick();
    StandIns.waitFor(() -> toHub.size() == 2 && exit.get().isFinishing());
    exit.pause().stop().destroy();

    ActivityController<BtnLearningWaitingActivity> timeOut = Robolectric.buildActivity(BtnLearningWaitingActivity.class, intent).setup();
    timeOut.get().remainSeconds = 1;   // the last second of the 60 s countdown
    StandIns.waitFor(() -> toHub.size() == 3 && timeOut.get().isFinishing());
    timeOut.pause().stop().destroy();

    assertEquals(Arrays.asList("RECCAN;1", "RECCAN;1", "RECCAN;1"), toHub);
    hubSide.disconnect();
    hubSide.close();
  }

  @Test
  public void twoInstallsLearningAtOnceEachKeepTheirSession() throws Exception {
    Intent intent = StandIns.hubWithRemote("wait25@example.com", 1, BtnLearningWaitingActivity.class);
    ActivityController<BtnLearningWaitingActivity> learning = Robolectric.buildActivity(BtnLearningWaitingActivity.class, intent).setup();
    // learningSession is set once the screen's MQTT client has connected.
    StandIns.waitFor(() -> AppState.learningSession != null && AppState.learningSession.client.isConnected());
    MqttSubscriber first = AppState.learningSession;
    AppState.learningSession = null;   // the other install, with its own state, opens its session now
    StandIns.waitFor(() -> AppState.learningSession != null && AppState.learningSession.client.isConnected());
    // The pause gives the broker time to drop the first client if the second session had displaced
    // it.
    Thread.sleep(500);
    assertTrue(first.client.isConnected());
    learning.pause().stop().destroy();
    // AppState now holds the second session, so the test closes the first one itself.
    first.client.disconnect();
    first.client.close();
  }

  @Test
  public void leavingTheScreenEndsTheThreadsOfItsPollAndKeepAliveTasks() {
    Intent intent = StandIns.hubWithRemote("wait38@example.com", 1, BtnLearningWaitingActivity.class)
        .putExtra("btn_name", "전원 ON");
    ActivityController<BtnLearningWaitingActivity> waiting = Robolectric.buildActivity(BtnLearningWaitingActivity.class, intent).setup();
    // These are full class names, and running matches frames of exactly these classes, so their
    // nested classes would not count.
    String[] tasks = {"app.core.IrLearningPollTask", "app.core.MqttKeepAliveTask"};
    StandIns.waitFor(() -> running(tasks).size() == 2);
    // The threads are captured while alive, because threads that have ended no longer appear in
    // getAllStackTraces.
    List<Thread> workers = running(tasks);
    waiting.get().onBackPressed();
    waiting.pause().stop().destroy();
    StandIns.waitFor(() -> workers.stream().noneMatch(Thread::isAlive));
  }

  /** The threads whose stack runs through one of these classes. */
  static List<Thread> running(String... classes) {
    return Thread.getAllStackTraces().entrySet().stream()
        .filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> Arrays.asList(classes).contains(f.getClassName())))
        .map(Map.Entry::getKey).collect(Collectors.toList());
  }
}
