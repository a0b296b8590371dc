/*
 * Binds RemoteEditActivity's title, plus the image and label views for remote_btn7 through
 * remote_btn15, into its fields, and routes btn_exit and ll_save clicks to its onButtonClicked.
 * Each lookup is by id on source and is cast to ImageView or TextView, and the binding object
 * keeps no state of its own. Construction must happen after the activity's layout is set, because
 * every id is required.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteEditActivity_ViewBinding implements Unbinder {
  /**
   * Any missing id or mismatched view type throws during construction, before any later field is
   * set, with the field name in the message.
   */
  public RemoteEditActivity_ViewBinding(final RemoteEditActivity target, View source) {
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    // Image views and their labels are bound as separate fields, remote_btn7 with tv_remote_btn7
    // and so on up to 15, so changing one set of ids means changing the other to match.
    target.remote_btn7 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn7, "field 'remote_btn7'"), R.id.remote_btn7, "field 'remote_btn7'", ImageView.class);
    target.remote_btn8 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn8, "field 'remote_btn8'"), R.id.remote_btn8, "field 'remote_btn8'", ImageView.class);
    target.remote_btn9 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn9, "field 'remote_btn9'"), R.id.remote_btn9, "field 'remote_btn9'", ImageView.class);
    target.remote_btn10 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn10, "field 'remote_btn10'"), R.id.remote_btn10, "field 'remote_btn10'", ImageView.class);
    target.remote_btn11 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn11, "field 'remote_btn11'"), R.id.remote_btn11, "field 'remote_btn11'", ImageView.class);
    target.remote_btn12 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn12, "field 'remote_btn12'"), R.id.remote_btn12, "field 'remote_btn12'", ImageView.class);
    target.remote_btn13 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn13, "field 'remote_btn13'"), R.id.remote_btn13, "field 'remote_btn13'", ImageView.class);
    target.remote_btn14 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn14, "field 'remote_btn14'"), R.id.remote_btn14, "field 'remote_btn14'", ImageView.class);
    target.remote_btn15 = Utils.castView(Utils.findRequiredView(source, R.id.remote_btn15, "field 'remote_btn15'"), R.id.remote_btn15, "field 'remote_btn15'", ImageView.class);
    target.tv_remote_btn7 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn7, "field 'tv_remote_btn7'"), R.id.tv_remote_btn7, "field 'tv_remote_btn7'", TextView.class);
    target.tv_remote_btn8 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn8, "field 'tv_remote_btn8'"), R.id.tv_remote_btn8, "field 'tv_remote_btn8'", TextView.class);
    target.tv_remote_btn9 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn9, "field 'tv_remote_btn9'"), R.id.tv_remote_btn9, "field 'tv_remote_btn9'", TextView.class);
    target.tv_remote_btn10 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn10, "field 'tv_remote_btn10'"), R.id.tv_remote_btn10, "field 'tv_remote_btn10'", TextView.class);
    target.tv_remote_btn11 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn11, "field 'tv_remote_btn11'"), R.id.tv_remote_btn11, "field 'tv_remote_btn11'", TextView.class);
    target.tv_remote_btn12 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn12, "field 'tv_remote_btn12'"), R.id.tv_remote_btn12, "field 'tv_remote_btn12'", TextView.class);
    target.tv_remote_btn13 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn13, "field 'tv_remote_btn13'"), R.id.tv_remote_btn13, "field 'tv_remote_btn13'", TextView.class);
    target.tv_remote_btn14 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn14, "field 'tv_remote_btn14'"), R.id.tv_remote_btn14, "field 'tv_remote_btn14'", TextView.class);
    target.tv_remote_btn15 = Utils.castView(Utils.findRequiredView(source, R.id.tv_remote_btn15, "field 'tv_remote_btn15'"), R.id.tv_remote_btn15, "field 'tv_remote_btn15'", TextView.class);
    // btn_exit and ll_save are not stored in fields; the only reference kept is the listener,
    // which passes the tapped view to onButtonClicked so the activity can tell the two apart by
    // id.
    View view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");
    // Debounced: a second tap before the main thread re-enables clicks is ignored, and this
    // applies to both buttons together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  /**
   * Does nothing, so the bound fields and listeners remain after unbind.
   */
  @Override
  public void unbind() {
  }
}
