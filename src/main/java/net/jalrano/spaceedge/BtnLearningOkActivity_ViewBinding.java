/*
 * Wires BtnLearningOkActivity's layout. It binds txt_title and tv_btn_name and gives
 * iv_re_learning, iv_ok_learning and iv_remote_btn_etc debounced listeners that all call onClick,
 * which switches on the view id. A missing id or a wrong view type makes the constructor throw.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BtnLearningOkActivity_ViewBinding implements Unbinder
{
  public BtnLearningOkActivity_ViewBinding(final BtnLearningOkActivity target, View source)
  {
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    target.tv_btn_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_btn_name, "field 'tv_btn_name'"), R.id.tv_btn_name, "field 'tv_btn_name'", TextView.class);
    // These three views get listeners only; the activity keeps no field for them.
    View reLearningView = Utils.findRequiredView(source, R.id.iv_re_learning, "method 'onClick'");
    reLearningView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View okLearningView = Utils.findRequiredView(source, R.id.iv_ok_learning, "method 'onClick'");
    okLearningView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View defaultControlView = Utils.findRequiredView(source, R.id.iv_remote_btn_etc, "method 'onClick'");
    defaultControlView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so the bound fields and listeners outlive unbind.
   */
  @Override
  public void unbind() {
  }
}
