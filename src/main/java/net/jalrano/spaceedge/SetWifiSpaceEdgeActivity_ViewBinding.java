/*
 * Binds SetWifiSpaceEdgeActivity's title, Wi‑Fi spinner and password field by id. It routes clicks
 * on ll_next and btn_exit to target.onButtonClicked through debouncing listeners, which ignore a
 * repeat tap before the first one finishes. A missing id or wrong view type throws from the Utils
 * calls during construction.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetWifiSpaceEdgeActivity_ViewBinding implements Unbinder {
  public SetWifiSpaceEdgeActivity_ViewBinding(final SetWifiSpaceEdgeActivity target, View source) {
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    ImageView iv_next = Utils.castView(Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next'"), R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.sp_wifi_name = Utils.castView(Utils.findRequiredView(source, R.id.sp_wifi_name, "field 'sp_wifi_name'"), R.id.sp_wifi_name, "field 'sp_wifi_name'", Spinner.class);
    target.et_wifi_pw = Utils.castView(Utils.findRequiredView(source, R.id.et_wifi_pw, "field 'et_wifi_pw'"), R.id.et_wifi_pw, "field 'et_wifi_pw'", EditText.class);
    View view;
    // The click is bound to ll_next, matching the id that onButtonClicked switches on.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
