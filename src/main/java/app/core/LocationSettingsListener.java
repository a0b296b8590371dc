/*
 * Dialog button handler that opens the system location-source settings screen, launched from the
 * activity it was built with.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import net.jalrano.spaceedge.SetWifiSpaceEdgeActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final SetWifiSpaceEdgeActivity activity;

    public LocationSettingsListener(SetWifiSpaceEdgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The stored activity is the launching context, so the settings screen opens on top of it
        // in the same task.
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
