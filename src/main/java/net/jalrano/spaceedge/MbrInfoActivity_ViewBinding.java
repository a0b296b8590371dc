package net.jalrano.spaceedge;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

public class MbrInfoActivity_ViewBinding implements Unbinder {
  public MbrInfoActivity_ViewBinding(final MbrInfoActivity target, View source) {
    target.tv_nick = c_2.a(c_2.b(source, R.id.tv_nick, "field 'tv_nick'"), R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_email = c_2.a(c_2.b(source, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_birth = c_2.a(c_2.b(source, R.id.tv_birth, "field 'tv_birth'"), R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tgbtn_onoff = c_2.a(c_2.b(source, R.id.tgbtn_onoff, "field 'tgbtn_onoff'"), R.id.tgbtn_onoff, "field 'tgbtn_onoff'", ToggleButton.class);
    View view;
    view = c_2.b(source, R.id.ll_menu_close, "method 'onButtonClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onButtonClicked(view);
      }
    });
    view = c_2.b(source, R.id.ll_go_spaceinfo, "method 'onButtonClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onButtonClicked(view);
      }
    });
    view = c_2.b(source, R.id.iv_profile_set, "method 'onButtonClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onButtonClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
