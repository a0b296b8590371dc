/*
 * Dialog button handler that cancels the dialog it was clicked in; the activity passed to the
 * constructor is not kept.
 */
package app.core;

import android.content.DialogInterface;

import net.jalrano.spaceedge.SetWifiSpaceEdgeActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(SetWifiSpaceEdgeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
