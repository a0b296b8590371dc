/*
 * On tap, toggles a remote in or out of the delete screen's selectedRemotes collection. It swaps
 * the row's check icon between the selected and plain drawables, so the icon mirrors membership
 * after each tap.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.RemoteDeleteListActivity;
import net.jalrano.spaceedge.vo.Remote;

public final class RemoteDeleteToggleListener implements View.OnClickListener {
    public final RemoteDeleteListActivity.RemoteAdapter owner;
    public final Remote remote;
    public final RemoteDeleteListActivity.ViewHolder holder;

    public RemoteDeleteToggleListener(final RemoteDeleteListActivity.RemoteAdapter owner, 
    		final Remote remote, final RemoteDeleteListActivity.ViewHolder holder) {
        this.owner = owner;
        this.remote = remote;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
		
    	owner.activity.vibrator.vibrate(50);
    	ImageView checkedIcon = holder.checkedIcon;
    	// Membership is tested with contains, so it follows Remote's equals. A second tap on the
    	// same remote removes it, and a third adds it back.
    	if (!owner.activity.selectedRemotes.contains(remote)) {
    		checkedIcon.setImageResource(R.drawable.icon_delete_over);
    		owner.activity.selectedRemotes.add(remote);
    	} else {
    		checkedIcon.setImageResource(R.drawable.icon_delete);
    		owner.activity.selectedRemotes.remove(remote);
    	}
    }
    
} //-- End of class
