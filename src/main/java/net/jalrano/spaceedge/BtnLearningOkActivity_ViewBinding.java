package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BtnLearningOkActivity_ViewBinding implements Unbinder
{
  public BtnLearningOkActivity_ViewBinding(final BtnLearningOkActivity paramBtnLearningOkActivity, View paramView)
  {
    paramBtnLearningOkActivity.txt_title = Utils.castView(Utils.findRequiredView(paramView, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    paramBtnLearningOkActivity.tv_btn_name = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_btn_name, "field 'tv_btn_name'"), R.id.tv_btn_name, "field 'tv_btn_name'", TextView.class);
    View localView1 = Utils.findRequiredView(paramView, R.id.iv_re_learning, "method 'onClick'");
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramBtnLearningOkActivity.onClick(paramView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, R.id.iv_ok_learning, "method 'onClick'");
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramBtnLearningOkActivity.onClick(paramView);
      }
    });
    View localView3 = Utils.findRequiredView(paramView, R.id.iv_remote_btn_etc, "method 'onClick'");
    localView3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramBtnLearningOkActivity.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
