/*
 * Connects GesturesLockSetActivity's @BindView fields to views in its layout and sends clicks on
 * tv_back and tv_jump to its onClick. The constructor finds each required view in source, casts it
 * to the field's type and assigns it. unbind later nulls those fields and detaches the two click
 * listeners, and it can run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.MyView.GesturesView;
import com.renlenor.xianji.R;

public class GesturesLockSetActivity_ViewBinding implements Unbinder {
  private GesturesLockSetActivity target;

  /**
   * Holds the tv_back view so unbind can remove its listener; view2131165903 does the same for
   * tv_jump.
   */
  private View view2131165814;

  private View view2131165903;

  @UiThread
  public GesturesLockSetActivity_ViewBinding(GesturesLockSetActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturesLockSetActivity_ViewBinding(final GesturesLockSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // The debouncing wrapper forwards the click to target.onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.multiTvTokenTimeHint = Utils.findRequiredViewAsType(source, R.id.multi_tv_token_time_hint, "field 'multiTvTokenTimeHint'", TextView.class);
    target.mPassWordView = Utils.findRequiredViewAsType(source, R.id.mPassWordView, "field 'mPassWordView'", GesturesView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view2131165903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGtsView = Utils.findRequiredViewAsType(source, R.id.mGtsView, "field 'mGtsView'", GesturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturesLockSetActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.multiTvTokenTimeHint = null;
    target.mPassWordView = null;
    target.tvJump = null;
    target.mGtsView = null;

    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165903.setOnClickListener(null);
    view2131165903 = null;
  }
}
