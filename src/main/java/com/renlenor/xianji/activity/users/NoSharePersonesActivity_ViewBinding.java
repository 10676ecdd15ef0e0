/*
 * Connects NoSharePersonesActivity's annotated fields to views in its layout and sends clicks on
 * the back and commit views to its onClick. It keeps its own references to those two clickable
 * views so unbind can detach their listeners. Lookups go through findRequiredView, which fails
 * when an id is absent, so it has to run after setContentView.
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

public class NoSharePersonesActivity_ViewBinding implements Unbinder {
  private NoSharePersonesActivity target;

  private View tvBackView;
  private View btnNowCommitView;

  @UiThread
  public NoSharePersonesActivity_ViewBinding(NoSharePersonesActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoSharePersonesActivity_ViewBinding(final NoSharePersonesActivity target, View source) {
    this.target = target;

    View view;
    // The back view is bound both as a field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_now_commit, "field 'btnNowCommit' and method 'onClick'");
    target.btnNowCommit = Utils.castView(view, R.id.btn_now_commit, "field 'btnNowCommit'", Button.class);
    btnNowCommitView = view;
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
    NoSharePersonesActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.btnNowCommit = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNowCommitView.setOnClickListener(null);
    btnNowCommitView = null;
  }
}
