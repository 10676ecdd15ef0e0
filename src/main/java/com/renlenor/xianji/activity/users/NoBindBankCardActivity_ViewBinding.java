/*
 * Connects NoBindBankCardActivity's annotated fields to views found by id and routes clicks on the
 * back, header-right and bind-card views to its onClick(View). The constructor fails if a required
 * view is missing or has the wrong type. It keeps the three clickable views in fields so that
 * unbind can later detach their listeners and clear every reference.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class NoBindBankCardActivity_ViewBinding implements Unbinder {
  private NoBindBankCardActivity target;

  /**
   * These three fields exist only so that unbind can reach the clickable views and remove their
   * listeners.
   */
  private View view2131165814;

  private View view2131165872;

  private View view2131165406;

  @UiThread
  public NoBindBankCardActivity_ViewBinding(NoBindBankCardActivity target) {
    // Searches from the window's decor view, so this constructor only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoBindBankCardActivity_ViewBinding(final NoBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // The debouncing listener ignores rapid repeat clicks. Passing the clicked view on lets
    // onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view2131165872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_bindcard, "field 'btnGoBindcard' and method 'onClick'");
    target.btnGoBindcard = Utils.castView(view, R.id.btn_go_bindcard, "field 'btnGoBindcard'", Button.class);
    view2131165406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoBindBankCardActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.btnGoBindcard = null;

    // Detaching the listeners breaks the listener's reference back to the activity before the view
    // fields are dropped.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165872.setOnClickListener(null);
    view2131165872 = null;
    view2131165406.setOnClickListener(null);
    view2131165406 = null;
  }
}
