/*
 * Turns a tap on the AI screen's expandable button into a set_ai_mode.do request that carries the
 * member sid, the device sid and the tapped index. The activity's modeListener handles the reply,
 * and expanding or collapsing the button does nothing.
 */
package app.core;

import android.content.ContentValues;

import java.util.List;

import com.fangxu.allangleexpandablebutton.ButtonEventListener;

import app.network.task.AiModeTask;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.AiMainActivity;

public class AiModeButtonListener implements ButtonEventListener {
    public final AiMainActivity activity;
    public final List items;

    public AiModeButtonListener(final AiMainActivity activity, final List items) {
        this.activity = activity;
        this.items = items;
    }

    /** Sub-buttons 1-4 are the AI modes 1-4; the reply redraws the screen (AiModeTask). */
    @Override
    public void onButtonClicked(int index) {
        ContentValues values = new ContentValues();
        // activity.mbrs must already be set, because putMember reads its sid.
        ValuesHelper.putMember(activity.mbrs, values, "m_sid");
        values.put("did", activity.m_dvc.getSid());
        // The tapped index is sent unchanged as work_type, so sub-button 2 asks for mode 2.
        values.put("work_type", index);
        new AiModeTask(activity.context, "http://203.0.113.10:8080/set_ai_mode.do", values, activity.modeListener)
                .execute();
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onCollapse() {
    }
}
