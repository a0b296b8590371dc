/*
 * Attaches MbrInfoActivity's three text fields and its ToggleButton, then routes clicks on
 * ll_menu_close, ll_go_spaceinfo and iv_profile_set to target.onButtonClicked, which switches on
 * view id. A missing id or a wrong widget class throws during binding.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MbrInfoActivity_ViewBinding implements Unbinder {
  public MbrInfoActivity_ViewBinding(final MbrInfoActivity target, View source) {
    target.tv_nick = Utils.castView(Utils.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'"), R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_email = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_birth = Utils.castView(Utils.findRequiredView(source, R.id.tv_birth, "field 'tv_birth'"), R.id.tv_birth, "field 'tv_birth'", TextView.class);
    // The toggle gets no click listener here; MbrInfoActivity sets its checked-change listener in
    // onResume instead.
    target.tgbtn_onoff = Utils.castView(Utils.findRequiredView(source, R.id.tgbtn_onoff, "field 'tgbtn_onoff'"), R.id.tgbtn_onoff, "field 'tgbtn_onoff'", ToggleButton.class);
    View view;
    // These three views get listeners but no fields. Their ids must match cases in
    // onButtonClicked, or a click does nothing beyond the vibration.
    view = Utils.findRequiredView(source, R.id.ll_menu_close, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_spaceinfo, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_set, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
  }

  /**
   * Nothing to release.
   */
  @Override
  public void unbind() {
  }
}
