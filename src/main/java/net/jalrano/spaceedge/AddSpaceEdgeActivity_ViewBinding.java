package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddSpaceEdgeActivity_ViewBinding implements Unbinder
{
  public AddSpaceEdgeActivity_ViewBinding(final AddSpaceEdgeActivity paramAddSpaceEdgeActivity, View paramView)
  {
    paramAddSpaceEdgeActivity.txt_title = Utils.castView(Utils.findRequiredView(paramView, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    ImageView localImageView = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_next, "field 'iv_next'"), R.id.iv_next, "field 'iv_next'", ImageView.class);
    View localView1 = Utils.findRequiredView(paramView, R.id.ll_next, "method 'onButtonClicked'");
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAddSpaceEdgeActivity.onButtonClicked(paramView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, R.id.btn_exit, "method 'onButtonClicked'");
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramAddSpaceEdgeActivity.onButtonClicked(paramView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
