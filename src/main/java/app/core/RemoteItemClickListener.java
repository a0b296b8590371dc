/*
 * Routes a tap on a remote in the list. A remote not yet set up goes to a setup screen chosen by
 * its type, while a set-up remote opens its control screen with the whole Remote object.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import net.jalrano.spaceedge.MatchRemoteActivity;
import net.jalrano.spaceedge.RemoteBtnRegEtcActivity;
import net.jalrano.spaceedge.RemoteControlActivity;
import net.jalrano.spaceedge.RemoteListActivity;
import net.jalrano.spaceedge.vo.Remote;

public final class RemoteItemClickListener implements View.OnClickListener {
    public final RemoteListActivity.RemoteAdapter owner;
    public final Remote remote;

    public RemoteItemClickListener(final RemoteListActivity.RemoteAdapter owner, final Remote remote) {
        this.owner = owner;
        this.remote = remote;
    }

    @Override
    public void onClick(final View view) {
		
		owner.activity.vibrator.vibrate(50);
		Intent intent;
		// "-1" means the remote has not been set up yet
		if (remote.getRegFlag().equals("-1")) {
			// equals against an autoboxed 0 matches only an Integer zero. Type 0 goes to
			// RemoteBtnRegEtcActivity with CLEAR_TOP, and every other type goes to
			// MatchRemoteActivity with NO_HISTORY.
			if (remote.getType().equals(0)) {
				intent = new Intent(owner.activity.context, RemoteBtnRegEtcActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			else {
				intent = new Intent(owner.activity.context, MatchRemoteActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			intent.putExtra("device", owner.activity.device);
			intent.putExtra("remote_id", remote.getRemoteId());
			// parseInt throws NumberFormatException for a non-numeric facType, and no screen is
			// then opened.
			intent.putExtra("fac_type", Integer.parseInt(remote.getFacType()));
		} else {
			// Setup screens receive only the remote id and fac type, while the control screen
			// receives the full Remote.
			intent = new Intent(owner.activity.context, RemoteControlActivity.class);
			intent.putExtra("remote", remote);
			intent.putExtra("device", owner.activity.device);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
} //-- End of class
