/*
 * Reacts to the AI on/off switch by showing or hiding the five sensor readings and the off text.
 * From the second change on, it also sends the new state to the server. The activity's powerOn
 * flag is shared state. While it is false, a change only flips the flag and updates views, so the
 * first change after powerOn is cleared sends no request. Every later change builds a form with
 * the member id, the device sid and onoff_flag, and starts an AiOnOffTask that is given the
 * activity's onOffListener.
 */
package app.core;

import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.network.task.AiOnOffTask;
import app.util.ValuesHelper;

import net.jalrano.spaceedge.AiMainActivity;
import net.jalrano.spaceedge.R;

public class AiOnOffListener implements CompoundButton.OnCheckedChangeListener {
    public final AiMainActivity activity;

    public AiOnOffListener(final AiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

		Log.e("checked", "Status: "+isChecked+", m_nClickFlag:"+activity.powerOn);
    	
    	// the first call only updates the views without sending the state
    	if (!activity.powerOn) {
			activity.powerOn = true;
			if (isChecked) {
    			activity.iv_temp.setVisibility(View.VISIBLE);
    			activity.iv_hum.setVisibility(View.VISIBLE);
    			activity.iv_co2.setVisibility(View.VISIBLE);
    			activity.iv_pm10.setVisibility(View.VISIBLE);
    			activity.iv_pm2_5.setVisibility(View.VISIBLE);
    			activity.iv_ai_off_text.setVisibility(View.GONE);
			} else {
    			activity.iv_temp.setVisibility(View.GONE);
    			activity.iv_hum.setVisibility(View.GONE);
    			activity.iv_co2.setVisibility(View.GONE);
    			activity.iv_pm10.setVisibility(View.GONE);
    			activity.iv_pm2_5.setVisibility(View.GONE);
    			activity.iv_ai_off_text.setVisibility(View.VISIBLE);
    			// Turning off also cross-fades the status background to the ai_status_bg drawable.
    			// Turning on leaves the background as it is.
    			RequestBuilder<Drawable> request = Glide.with(activity.context).load(Integer.valueOf(R.drawable.ai_status_bg));
    			request.transition(DrawableTransitionOptions.withCrossFade());
    			request.into(activity.iv_status_bg);
			}
		} else {
    		if (isChecked) {
    			activity.iv_temp.setVisibility(View.VISIBLE);
    			activity.iv_hum.setVisibility(View.VISIBLE);
    			activity.iv_co2.setVisibility(View.VISIBLE);
    			activity.iv_pm10.setVisibility(View.VISIBLE);
    			activity.iv_pm2_5.setVisibility(View.VISIBLE);
    			activity.iv_ai_off_text.setVisibility(View.GONE);

    			// The request fields are the member value under m_sid, the device sid as did, and
    			// onoff_flag 1 for on. The off branch sends 0.
    			ContentValues values = new ContentValues();
    			ValuesHelper.putMember(activity.mbrs, values, "m_sid");
    			values.put("did", activity.m_dvc.getSid());
    			values.put("onoff_flag", 1);
    			new AiOnOffTask(activity.context, "http://203.0.113.10:8080/set_ai_onoff.do", values, activity.onOffListener)
    			.execute();
    		} else {
    			// Views are changed before the request starts, so the screen shows the off state
    			// whatever the request's outcome.
    			activity.iv_temp.setVisibility(View.GONE);
    			activity.iv_hum.setVisibility(View.GONE);
    			activity.iv_co2.setVisibility(View.GONE);
    			activity.iv_pm10.setVisibility(View.GONE);
    			activity.iv_pm2_5.setVisibility(View.GONE);
    			activity.iv_ai_off_text.setVisibility(View.VISIBLE);
    			RequestBuilder<Drawable> request = Glide.with(activity.context).load(Integer.valueOf(R.drawable.ai_status_bg));
    			request.transition(DrawableTransitionOptions.withCrossFade());
    			request.into(activity.iv_status_bg);
    			
    			ContentValues values = new ContentValues();
    			ValuesHelper.putMember(activity.mbrs, values, "m_sid");
    			values.put("did", activity.m_dvc.getSid());
    			values.put("onoff_flag", 0);
    			new AiOnOffTask(activity.context, "http://203.0.113.10:8080/set_ai_onoff.do", values, activity.onOffListener)
    			.execute();
			}
    	}
    }
    
} //-- End of class
