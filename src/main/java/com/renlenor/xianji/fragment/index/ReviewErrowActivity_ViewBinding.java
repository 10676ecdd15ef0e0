/*
 * Connects ReviewErrowActivity's five annotated fields to views looked up by id and routes clicks
 * on each of them to the activity's onClick(View); unbind reverses both steps. The constructor
 * must run on the UI thread after the activity's content view is set, because lookups fail on
 * views not yet in the hierarchy, and unbind may be called only once.
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class ReviewErrowActivity_ViewBinding implements Unbinder {
  private ReviewErrowActivity target;

  /**
   * The views that hold listeners are kept apart from the target's fields so unbind can still
   * detach the listeners after those fields are nulled.
   */
  private View tvBackView;
  private View tvHeadNameView;
  private View tvHeadRightView;
  private View rlHeadView;
  private View tvTimeView;

  @UiThread
  public ReviewErrowActivity_ViewBinding(ReviewErrowActivity target) {
    // With no source given, lookups search the window's decor view, which contains the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewErrowActivity_ViewBinding(final ReviewErrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws
    // likewise if the view is not an ImageView, so a layout change shows up at bind time instead
    // of as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops any click that arrives before a runnable posted to the main
    // thread re-enables clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_name, "field 'tvHeadName' and method 'onClick'");
    target.tvHeadName = Utils.castView(view, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    tvHeadNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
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
    ReviewErrowActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvTime = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvHeadNameView.setOnClickListener(null);
    tvHeadNameView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
