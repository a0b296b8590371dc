/*
 * Connects AddSpaceEdgeActivity's layout to its code. It assigns txt_title and attaches debounced
 * click listeners to ll_next and btn_exit. Both listeners call onButtonClicked, which tells them
 * apart by the view passed in. Each lookup is required, so a layout that lacks one of these ids
 * makes the constructor throw.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddSpaceEdgeActivity_ViewBinding implements Unbinder
{
  public AddSpaceEdgeActivity_ViewBinding(final AddSpaceEdgeActivity target, View source)
  {
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    // iv_next is only looked up and cast, never stored, yet a missing or wrongly typed view still
    // fails here.
    ImageView iv_next = Utils.castView(Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next'"), R.id.iv_next, "field 'iv_next'", ImageView.class);
    View nextView = Utils.findRequiredView(source, R.id.ll_next, "method 'onButtonClicked'");
    nextView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onButtonClicked(v);
      }
    });
    View exitView = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");
    exitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onButtonClicked(v);
      }
    });
  }

  /**
   * Nothing is released here; the field and the listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
