/*
 * Keeps AppState.learningSession, a shared MQTT subscriber, connected while the learning wait
 * screen is open. It tears the session down once the activity's destroyed flag is set. Each
 * second, it replaces a missing or disconnected client with a new one that has a random client id
 * and subscribes to the member's /APP/ topic.
 */
package app.core;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import app.constants.AppState;
import app.mqtt.MqttSubscriber;
import app.util.ValuesHelper;

import net.jalrano.spaceedge.BtnLearningWaitingActivity;

/**
 * Keeps the MQTT subscription alive while learning is in progress and closes it afterwards.
 */
public class MqttKeepAliveTask implements Runnable {
    public final BtnLearningWaitingActivity activity;

    public MqttKeepAliveTask(final BtnLearningWaitingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
		while(!activity.destroyed){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The first check comes after a one-second sleep, so the subscription starts up to a
			// second after the task does.
			if (AppState.learningSession == null || AppState.learningSession.client == null || !AppState.learningSession.client.isConnected()) {
				if (AppState.learningSession != null && AppState.learningSession.client != null) {
					try {
						// The dead client is closed before its reference is replaced, so its
						// resources are released.
						AppState.learningSession.client.close();
					} catch (MqttException e) {
						e.printStackTrace();
					}
				}
				AppState.learningSession = new MqttSubscriber("tcp://203.0.113.10:1883", "spaceedge_sub_" + MqttClient.generateClientId());
				AppState.learningSession.subscribe(ValuesHelper.newBuilder("/APP/").append(activity.mbrs.getId()).toString(), 2);
			}
		}
		// mqtt session 종료.
		if (AppState.learningSession != null) {
			if (AppState.learningSession.client != null) {
				try {
					AppState.learningSession.client.disconnect();
					AppState.learningSession.client.close();
					AppState.learningSession.client = null;
				} catch (MqttException e) {
					e.printStackTrace();
				}
			}
			// The session is cleared even if disconnect or close throws, so the next keep-alive
			// loop builds a fresh subscriber.
			AppState.learningSession = null;
		}
    }

} //-- End of class
