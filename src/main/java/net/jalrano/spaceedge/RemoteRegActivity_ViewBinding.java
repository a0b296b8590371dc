/*
 * Binds RemoteRegActivity's layout to its fields and click handler. The constructor finds five
 * spinners, four text views and one edit text in source by id, casts each one and stores it on the
 * target. It then gives the cancel, next and exit buttons a listener that forwards the click to
 * target.onButtonClicked. Utils.findRequiredView and castView throw IllegalStateException when an
 * id is missing or the view has the wrong type. The quoted field or method name in each call is
 * the text used in that exception message.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteRegActivity_ViewBinding implements Unbinder {
  public RemoteRegActivity_ViewBinding(final RemoteRegActivity target, View source) {
    target.sp_fac_type = Utils.castView(Utils.findRequiredView(source, R.id.sp_fac_type, "field 'sp_fac_type'"), R.id.sp_fac_type, "field 'sp_fac_type'", Spinner.class);
    target.sp_fac_type_sub = Utils.castView(Utils.findRequiredView(source, R.id.sp_fac_type_sub, "field 'sp_fac_type_sub'"), R.id.sp_fac_type_sub, "field 'sp_fac_type_sub'", Spinner.class);
    target.sp_fac_kind = Utils.castView(Utils.findRequiredView(source, R.id.sp_fac_kind, "field 'sp_fac_kind'"), R.id.sp_fac_kind, "field 'sp_fac_kind'", Spinner.class);
    target.sp_control_type = Utils.castView(Utils.findRequiredView(source, R.id.sp_control_type, "field 'sp_control_type'"), R.id.sp_control_type, "field 'sp_control_type'", Spinner.class);
    target.sp_brand = Utils.castView(Utils.findRequiredView(source, R.id.sp_brand, "field 'sp_brand'"), R.id.sp_brand, "field 'sp_brand'", Spinner.class);
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    target.tv_remote_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_name, "field 'tv_remote_name'"), R.id.tv_remote_name, "field 'tv_remote_name'", TextView.class);
    target.tv_remote_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_count, "field 'tv_remote_count'"), R.id.tv_remote_count, "field 'tv_remote_count'", TextView.class);
    target.tv_remote_year = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_year, "field 'tv_remote_year'"), R.id.tv_remote_year, "field 'tv_remote_year'", TextView.class);
    target.et_brand_name = Utils.castView(Utils.findRequiredView(source, R.id.et_brand_name, "field 'et_brand_name'"), R.id.et_brand_name, "field 'et_brand_name'", EditText.class);
    // One local is reused for each button lookup, so each listener must capture target, not view.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "method 'onButtonClicked'");
    // DebouncingOnClickListener drops a second click that comes before the first one's posted
    // re-enable has run, so a fast double tap calls onButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    // Next and cancel share one handler, so onButtonClicked must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_next_btn, "method 'onButtonClicked'");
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

  /**
   * This object keeps no references of its own, so there is nothing to release, and the target's
   * fields stay assigned after this call.
   */
  @Override
  public void unbind() {
  }
}
