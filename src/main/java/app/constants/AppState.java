/*
 * Holds process-wide mutable static state: pending names, two MqttSubscriber session slots and a
 * ConcurrentLinkedQueue of string-array messages.
 */
package app.constants;

import app.mqtt.MqttSubscriber;

import java.util.List;
import java.util.Queue;

public class AppState {

    public static List<String> pendingNames;
    public static MqttSubscriber wifiSetupSession;
    public static MqttSubscriber learningSession;

    public static final Queue<String[]> messageQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();

}
