/*
 * Connects NoTransactionRecordActivity's annotated fields to views found by id and sends clicks on
 * the back and commit views to its shared onClick, which tells them apart by view id. It keeps
 * references to those two views so unbind can remove their listeners later. findRequiredView fails
 * when an id is absent, so binding has to come after the layout is set.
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

public class NoTransactionRecordActivity_ViewBinding implements Unbinder {
  private NoTransactionRecordActivity target;

  private View tvBackView;
  private View btnCommintView;

  @UiThread
  public NoTransactionRecordActivity_ViewBinding(NoTransactionRecordActivity target) {
    // The decor view is the search root, so views anywhere in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoTransactionRecordActivity_ViewBinding(final NoTransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, stored as a field after the cast and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so the
    // authorization check is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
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
    NoTransactionRecordActivity target = this.target;
    // Throws when bindings were already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.btnCommint = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
