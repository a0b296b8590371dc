package app.core;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import app.constants.AppState;
import app.mqtt.DeviceSettings;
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
			if (AppState.currentRoom == null || AppState.currentRoom.client == null || !AppState.currentRoom.client.isConnected()) {
				if (AppState.currentRoom != null && AppState.currentRoom.client != null) {
					try {
						AppState.currentRoom.client.close();
					} catch (MqttException e) {
						e.printStackTrace();
					}
				}
				AppState.currentRoom = new DeviceSettings("tcp://203.0.113.10:1883", "spaceedge_sub_" + MqttClient.generateClientId());
				AppState.currentRoom.subscribe(ValuesHelper.newBuilder("/APP/").append(activity.mbrs.getId()).toString(), 2);
			}
		}
		// mqtt session 종료.
		if (AppState.currentRoom != null) {
			if (AppState.currentRoom.client != null) {
				try {
					AppState.currentRoom.client.disconnect();
					AppState.currentRoom.client.close();
					AppState.currentRoom.client = null;
				} catch (MqttException e) {
					e.printStackTrace();
				}
			}
			AppState.currentRoom = null;
		}
    }

} //-- End of class
