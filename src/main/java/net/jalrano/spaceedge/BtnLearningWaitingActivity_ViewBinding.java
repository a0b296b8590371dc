/*
 * Binds the learning-wait screen's two text views by id and wires its exit button. A click
 * vibrates, sends a cancel message naming the session's serial number and facType, then closes the
 * screen with a fade.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.LocalStore;

public class BtnLearningWaitingActivity_ViewBinding implements Unbinder {
  public BtnLearningWaitingActivity_ViewBinding(final BtnLearningWaitingActivity target, View source
  ) {
    target.tv_remain_second = Utils.castView(Utils.findRequiredView(source, R.id.tv_remain_second, "field 'tv_remain_second'"), R.id.tv_remain_second, "field 'tv_remain_second'", TextView.class);
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow right after a handled
    // one, so a quick double tap normally sends the cancel message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vibrator.vibrate(50L);
        if (v.getId() == R.id.btn_exit) {
          // Tell the device that learning was cancelled before leaving
          LocalStore.send("/DEV/" + target.session.getSerialNumber(), "RECCAN;" + target.facType);
          target.finish();
          target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
