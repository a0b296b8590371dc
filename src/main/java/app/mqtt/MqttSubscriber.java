/*
 * Opens one MQTT connection for the life of the object and hands every incoming message over to
 * AppState.messageQueue, where other code picks it up. The constructor sets the callback, then
 * connects, and subscribe adds topics on that same connection. Every failure is only logged, so
 * callers get no exception.
 */
package app.mqtt;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import app.constants.AppState;
import app.constants.ServerAddress;

/**
 * The MQTT subscriber: every message that arrives goes into AppState.messageQueue as
 * {topic, payload}. A failed connect leaves client null or disconnected.
 */
public class MqttSubscriber {

    private static final String TAG = "MqttSubscriber";

    public MqttClient client;

    public MqttSubscriber(String serverUri, String clientId) {
        try {
            // The broker URI goes through ServerAddress.apply, so the server property moves this
            // connection along with the HTTP calls.
            client = new MqttClient(ServerAddress.apply(serverUri), clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    Log.e(TAG, "connection lost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // This runs on Paho's thread; the payload bytes are decoded with the
                    // platform's default charset.
                    AppState.messageQueue.add(new String[]{topic, new String(message.getPayload())});
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // The callback is in place before the connect, so no message that arrives right after
            // connecting is lost.
            client.connect();
        } catch (Exception e) {
            Log.e(TAG, "mqtt connect error: " + e);
        }
    }

    /**
     * This only works after the constructor has connected; if the client is null, the
     * NullPointerException is caught and logged like any subscribe error.
     */
    public void subscribe(String topic, int qos) {
        try {
            client.subscribe(topic, qos);
        } catch (Exception e) {
            Log.e(TAG, "mqtt subscribe error: " + e);
        }
    }
}
