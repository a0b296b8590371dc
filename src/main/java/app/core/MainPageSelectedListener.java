/*
 * Reacts to page changes in the main activity's pager. When a different page becomes selected, it
 * records the index on the activity and in shared preferences, picks the matching device from the
 * activity's device list, and then asks MainActivity to refresh for that device. Scroll callbacks
 * are ignored.
 */
package app.core;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import app.constants.PrefsStore;
import net.jalrano.spaceedge.MainActivity;

public class MainPageSelectedListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Re-selecting the current page is skipped, so the preference write and refresh only
        // happen on a real change.
        if (this.activity.selectedPosition != position) {
            this.activity.selectedPosition = position;
            PrefsStore ps = this.activity.session;
            ps.editor.putInt("selected_position", position);
            // commit writes synchronously, so the saved index is stored before the device refresh
            // below runs.
            ps.editor.commit();
            // The device list must have an entry for every page index, because the selected
            // position is used directly as the list index.
            this.activity.currentDevice = this.activity.devices.get(this.activity.selectedPosition);
            Log.e("setMoveCurrFragment", "onPageSelected======>");
            MainActivity.updateCurrentDevice(this.activity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
