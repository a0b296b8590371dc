/*
 * Runs on a background thread while the learning wait screen is open. It drains the shared
 * AppState message queue and parses each entry until one yields learned IR info for the current
 * member. A hit sets the activity's destroyed flag, which ends this loop and any other loop
 * reading that flag. It then opens the result screen with the device, the remote id, the IR id and
 * the button values from the activity.
 */
package app.core;

import android.content.Intent;
import android.util.Log;

import java.util.Queue;

import app.constants.AppState;
import app.mqtt.IrInfoParser;

import net.jalrano.spaceedge.BtnLearningOkActivity;
import net.jalrano.spaceedge.BtnLearningWaitingActivity;
import net.jalrano.spaceedge.vo.CheckIRInfo;

/**
 * Polls the MQTT message queue until learned IR info arrives, then opens the result screen.
 */
public class IrLearningPollTask implements Runnable {
    public final BtnLearningWaitingActivity activity;

    public IrLearningPollTask(final BtnLearningWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
		while(!activity.destroyed){
			Queue<String[]> queue = AppState.messageQueue;
			// An empty queue is rechecked once a second. Queued entries are handled with only a
			// 100 ms pause between them.
			if (queue.size() == 0) {                // wait for incoming messages
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				String[] result = queue.poll();
				// poll can return null if another consumer emptied the queue after the size check.
				// That case goes straight to the short sleep.
				if (result != null) {
					Log.e("mqtt_data", result[0] +":"+result[1]);
					try {
						IrInfoParser parser = new IrInfoParser();
						try {
							// Each entry's two strings go to the parser with the member id. A null
							// result drops the entry, since it was already polled.
							CheckIRInfo checkIRInfo = parser.parse(result[0], result[1], activity.mbrs.getId());
							if (checkIRInfo != null) {
								activity.destroyed = true;
								Log.e("checkIRInfo.getRemote_id()", "checkIRInfo.getRemote_id()==>"+checkIRInfo.getRemoteId());

								Intent intent = new Intent(activity.context, BtnLearningOkActivity.class);

								// NO_HISTORY keeps the result screen off the back stack once the
								// user leaves it.
								intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
								intent.putExtra("device", activity.device);
								intent.putExtra("remote_id", checkIRInfo.getRemoteId());
								intent.putExtra("fac_type", activity.facType);
								intent.putExtra("ir_id", checkIRInfo.getIrId());
								intent.putExtra("btn_name", activity.btnName);
								intent.putExtra("move_flag", activity.moveFlag);
								activity.startActivity(intent);
								activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
								return;
							}
						} catch (ClassCastException e) {
							Log.e("mqtt cast error", e.getMessage());
							// continue skips the 100 ms sleep, so a bad entry is followed at once
							// by the next check.
							continue;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
    } //-- End of method
    
} //-- End of class
