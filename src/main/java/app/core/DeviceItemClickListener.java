/*
 * Handles a tap on a device in the home list. After a short vibration, it saves the device id and
 * list position to preferences. It then opens the device's main screen with the same position and
 * the device object as extras.
 */
package app.core;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.constants.PrefsStore;

import net.jalrano.spaceedge.HomeActivity;
import net.jalrano.spaceedge.MainActivity;
import net.jalrano.spaceedge.vo.Device;

/**
 * Stores the selected device and opens its main screen.
 */
public final class DeviceItemClickListener implements View.OnClickListener {
    public final HomeActivity.DeviceAdapter owner;
    public final Device device;
    public final int position;

    public DeviceItemClickListener(final HomeActivity.DeviceAdapter owner, final Device device, final int position) {
        this.owner = owner;
        this.device = device;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

    	owner.activity.vibrator.vibrate(50);

    	PrefsStore prefs = owner.activity.session;
    	// parseInt throws NumberFormatException if the sid is not a decimal integer. The click
    	// then ends before anything is saved or any screen is opened.
    	prefs.editor.putInt("device_id", Integer.parseInt(device.getSid()));
    	prefs.editor.commit();
    	prefs.editor.putInt("selected_position", position);
    	prefs.editor.commit();

        Intent intent = new Intent(owner.activity.context, MainActivity.class);
        Log.e("position", position+"");
        intent.putExtra("selected_position", position);
        intent.putExtra("device", device);
        // CLEAR_TOP removes the screens above an existing MainActivity on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
} //-- End of class
