package app.constants;

import app.mqtt.DeviceSettings;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Process-wide static state shared by every caller; fields start null and the queue starts empty.
 */
public class AppState {

    public static List<String> pendingNames;
    public static DeviceSettings currentDevice;
    public static DeviceSettings currentRoom;

    public static final Queue<String[]> messageQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();

}
