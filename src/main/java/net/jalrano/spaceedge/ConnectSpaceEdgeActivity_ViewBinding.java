/*
 * Looks up the connect screen's title text and loading image by id and casts them into the
 * activity's fields. findRequiredView fails at once if either id is missing from the layout.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConnectSpaceEdgeActivity_ViewBinding implements Unbinder {
  public ConnectSpaceEdgeActivity_ViewBinding(ConnectSpaceEdgeActivity target, View source) {
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_loading_bar = Utils.castView(Utils.findRequiredView(source, R.id.iv_loading_bar, "field 'iv_loading_bar'"), R.id.iv_loading_bar, "field 'iv_loading_bar'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
