// Stands in for the hub device: the Wi-Fi set-up exchange on TCP (port 333: member sid, ssid=, wifipw=, each answered
// "OK\n"), then over MQTT the DEVIN;<serial> announcement on /APP/<member sid> and IR learning on /DEV/<serial>
// (IRREC;<fac>,<ir id> learns and reports {"result_code","remote_id","ir_id"} on /APP/<member login id>; RECCAN cancels).
package standin;

import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HubStandIn {

    public final String serial;
    /** What the set-up exchange delivered (null until then). */
    public volatile String memberSid, ssid, wifiPassword;
    /** Time the "user" takes to press the remote's key once learning starts. */
    public volatile long learnDelayMs = 500;

    private final String backendUrl;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hub-worker");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket server;
    private MqttClient mqtt;
    private ScheduledFuture<?> learning, announceEnd;
    private String announced, learned;   // topics holding a retained message of ours

    private HubStandIn(String serial, String backendUrl) {
        this.serial = serial;
        this.backendUrl = backendUrl;
    }

    public static HubStandIn start(int tcpPort, String brokerUri, String serial) {
        return start(tcpPort, brokerUri, serial, "http://127.0.0.1:8080");
    }

    /** backendUrl: where the backend stand-in runs; the hub reports learned keys to it (hub_ir_learned.do). */
    public static HubStandIn start(int tcpPort, String brokerUri, String serial, String backendUrl) {
        HubStandIn hub = new HubStandIn(serial, backendUrl);
        try {
            hub.mqtt = new MqttClient(brokerUri, "hub_" + serial, new MemoryPersistence());
            hub.mqtt.setCallback(hub.new Callback());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            hub.mqtt.connect(options);
            hub.mqtt.subscribe("/DEV/" + serial, 1);
            hub.server = new ServerSocket(tcpPort, 10, InetAddress.getLoopbackAddress());
        } catch (MqttException e) {
            throw new IllegalStateException("hub stand-in: no MQTT broker at " + brokerUri, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread accept = new Thread(hub::accept, "hub-tcp");
        accept.setDaemon(true);
        accept.start();
        log("serial " + serial + ", TCP 127.0.0.1:" + hub.server.getLocalPort() + ", MQTT " + brokerUri);
        return hub;
    }

    public int tcpPort() { return server.getLocalPort(); }

    // ---------------- TCP set-up exchange ----------------
    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> converse(s), "hub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) log("accept: " + e);
            }
        }
    }

    /** The app writes each command without a terminator and reads one line back, so one read burst = one command. */
    private void converse(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                ByteArrayOutputStream msg = new ByteArrayOutputStream();
                msg.write(buf, 0, n);
                while (in.available() > 0 && (n = in.read(buf)) > 0) msg.write(buf, 0, n);
                String cmd = msg.toString(StandardCharsets.UTF_8).trim();
                log("tcp <- " + (cmd.startsWith("wifipw=") ? "wifipw=****" : cmd));
                if (cmd.startsWith("ssid=")) ssid = cmd.substring(5);
                else if (cmd.startsWith("wifipw=")) wifiPassword = cmd.substring(7);
                else memberSid = cmd.startsWith("m_sid=") ? cmd.substring(6) : cmd;
                out.write("OK\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (cmd.startsWith("wifipw=") && memberSid != null) worker.execute(this::announce);
            }
        } catch (IOException e) {
            log("tcp: " + e);
        }
    }

    /** "Joins the home Wi-Fi" and announces itself, retained, so the app gets it whenever it subscribes (cleared after 120 s). */
    private void announce() {
        clear(announced);
        announced = "/APP/" + memberSid;
        publish(announced, "DEVIN;" + serial, true);
        if (announceEnd != null) announceEnd.cancel(false);
        announceEnd = worker.schedule(() -> { clear(announced); announced = null; }, 120, TimeUnit.SECONDS);
    }

    // ---------------- IR learning ----------------
    private class Callback implements MqttCallbackExtended {
        public void connectComplete(boolean reconnect, String uri) {
            if (reconnect) worker.execute(() -> {
                try {
                    mqtt.subscribe("/DEV/" + serial, 1);
                } catch (MqttException e) {
                    log("resubscribe: " + e);
                }
            });
        }

        public void messageArrived(String topic, MqttMessage message) {
            String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
            log("mqtt <- " + topic + " " + payload);
            worker.execute(() -> command(payload));
        }

        public void connectionLost(Throwable cause) { log("mqtt connection lost: " + cause); }

        public void deliveryComplete(IMqttDeliveryToken token) { }
    }

    /** IRREC;<fac_type>,<ir id> starts learning (a new one replaces the last result); RECCAN;<fac_type> stops it. */
    private void command(String payload) {
        String[] parts = payload.split(";", 2);
        if (!parts[0].equals("IRREC") && !parts[0].equals("RECCAN")) return;
        if (learning != null) learning.cancel(false);
        learning = null;
        clear(learned);
        learned = null;
        if (parts[0].equals("IRREC") && parts.length > 1 && parts[1].contains(",")) {
            String[] args = parts[1].split(",", 2);
            learning = worker.schedule(() -> learnt(args[0].trim(), args[1].trim()), learnDelayMs, TimeUnit.MILLISECONDS);
        }
    }

    /** The key was pressed: the backend stores it and names the remote and member; the app gets the result retained. */
    @SuppressWarnings("unchecked")
    private void learnt(String facType, String irId) {
        learning = null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backendUrl + "/hub_ir_learned.do").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(("s_num=" + serial + "&ir_id=" + irId + "&fac_type=" + facType).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> answer = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            if (!"0".equals(answer.get("result_code"))) {
                log("backend does not know ir id " + irId + ": " + answer);
                return;
            }
            Map<String, Object> r = (Map<String, Object>) answer.get("response");
            learned = "/APP/" + r.get("id");
            publish(learned, "{\"result_code\":\"0\",\"remote_id\":\"" + r.get("remote_id") + "\",\"ir_id\":\"" + r.get("ir_id") + "\"}", true);
        } catch (IOException e) {
            log("backend unreachable at " + backendUrl + ": " + e);
        }
    }

    // ---------------- MQTT helpers ----------------
    private void publish(String topic, String payload, boolean retained) {
        try {
            mqtt.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, retained);
            log("mqtt -> " + topic + " " + payload);
        } catch (MqttException e) {
            log("publish " + topic + ": " + e);
        }
    }

    /** Removes our retained message (subscribers get one empty message). */
    private void clear(String topic) {
        if (topic == null) return;
        try {
            mqtt.publish(topic, new byte[0], 1, true);
        } catch (MqttException e) {
            log("clear " + topic + ": " + e);
        }
    }

    private static void log(String s) { System.out.println("[hub] " + s); }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        try {
            worker.submit(() -> {
                if (learning != null) learning.cancel(false);
                clear(announced);
                clear(learned);
            }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            log("stop: " + e);
        }
        worker.shutdownNow();
        try {
            mqtt.disconnect();
            mqtt.close();
        } catch (MqttException e) {
            log("disconnect: " + e);
        }
    }

    /** Args: [tcpPort=333] [brokerUri=tcp://127.0.0.1:1883] [serial=s0000000001] [backendUrl=http://127.0.0.1:8080]. */
    public static void main(String[] args) throws InterruptedException {
        HubStandIn hub = start(args.length > 0 ? Integer.parseInt(args[0]) : 333, args.length > 1 ? args[1] : "tcp://127.0.0.1:1883",
                args.length > 2 ? args[2] : "s0000000001", args.length > 3 ? args[3] : "http://127.0.0.1:8080");
        Runtime.getRuntime().addShutdownHook(new Thread(hub::stop));   // clears the retained messages on Ctrl-C / kill
        Thread.currentThread().join();
    }
}
