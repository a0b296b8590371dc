/*
 * A long press on a device item vibrates and shows a delete confirmation dialog naming that
 * device. The dialog is stored on the activity so other handlers can reach it.
 */
package app.core;

import android.view.View;

import app.ui.TitleDialog;

import net.jalrano.spaceedge.HomeActivity;

public final class DeviceItemLongClickListener implements View.OnLongClickListener {
    public final HomeActivity.DeviceAdapter owner;
    public final int position;

    public DeviceItemLongClickListener(final HomeActivity.DeviceAdapter owner, 
    		final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View view) {
    	owner.activity.vibrator.vibrate(50);
        String deviceName = owner.activity.devices.get(position).getName();
        String msg = "'" + deviceName + "'\uc744 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
        // The position is boxed and handed to the dialog along with the dismiss and delete
        // listeners.
        owner.activity.dialog = new TitleDialog(owner.activity.context, "SpaceEDGE \uc0ad\uc81c\ud558\uae30", msg, owner.activity.dismissClickListener, owner.activity.deleteClickListener, Integer.valueOf(position), "\uc0ad\uc81c", "#FF0000");
        owner.activity.dialog.show();
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }

} //-- End of class
