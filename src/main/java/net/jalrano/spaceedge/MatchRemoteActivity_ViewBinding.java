/*
 * Binds MatchRemoteActivity's screen. The six remote_btn image views are stored on target. They
 * and the exit, select, previous, next and remote-learning controls all report clicks to the
 * single target.onButtonClicked, which must dispatch on view id. Lookups throw when an id is
 * missing from source or has the wrong widget class, so the layout and these fields have to agree
 * before binding. tv_page_num is the only view kept without a listener.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchRemoteActivity_ViewBinding implements Unbinder {
  /**
   * Each listener captures target through the final parameter, so every later click calls into
   * this same activity instance for as long as the views live.
   */
  public MatchRemoteActivity_ViewBinding(final MatchRemoteActivity target, View source) {
    View view;
    // For remote_btn1 through remote_btn6, the view stored in the field is the same object that
    // gets the listener. The handler can therefore match the clicked view either by its id or
    // against the field.
    view = Utils.findRequiredView(source, R.id.remote_btn1, "field 'remote_btn1' and method 'onButtonClicked'");
    target.remote_btn1 = Utils.castView(view, R.id.remote_btn1, "field 'remote_btn1'", ImageView.class);
    // Debounced, so a tap that lands while another debounced click is still settling is dropped
    // and onButtonClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_btn2, "field 'remote_btn2' and method 'onButtonClicked'");
    target.remote_btn2 = Utils.castView(view, R.id.remote_btn2, "field 'remote_btn2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_btn3, "field 'remote_btn3' and method 'onButtonClicked'");
    target.remote_btn3 = Utils.castView(view, R.id.remote_btn3, "field 'remote_btn3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_btn4, "field 'remote_btn4' and method 'onButtonClicked'");
    target.remote_btn4 = Utils.castView(view, R.id.remote_btn4, "field 'remote_btn4'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_btn5, "field 'remote_btn5' and method 'onButtonClicked'");
    target.remote_btn5 = Utils.castView(view, R.id.remote_btn5, "field 'remote_btn5'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_btn6, "field 'remote_btn6' and method 'onButtonClicked'");
    target.remote_btn6 = Utils.castView(view, R.id.remote_btn6, "field 'remote_btn6'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    // Stored as a field only; tapping the page number triggers nothing here.
    target.tv_page_num = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_num, "field 'tv_page_num'"), R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    // From here on the views get a listener but no field, so target can reach them only through
    // the clicked view passed to onButtonClicked.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_select, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    // The previous and next arrows share the numbered buttons' handler, so onButtonClicked tells
    // them apart only by R.id.iv_remote_prev and R.id.iv_remote_next.
    view = Utils.findRequiredView(source, R.id.iv_remote_prev, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remote_next, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    // Every clickable id enters through the same method, so a new button needs both a binding here
    // and a matching branch in onButtonClicked.
    view = Utils.findRequiredView(source, R.id.btn_remote_learning, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
  }

  /**
   * Empty because no references are held that would need clearing.
   */
  @Override
  public void unbind() {
  }
}
