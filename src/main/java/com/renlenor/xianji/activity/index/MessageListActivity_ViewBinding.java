/*
 * Binds MessageListActivity's views by id into its fields and routes clicks on the back button and
 * three list rows to the activity's onClick. The constructor looks up each required view and casts
 * it to the field's type. unbind later clears every field and detaches the listeners, and it may
 * run only once.
 */
package com.renlenor.xianji.activity.index;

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

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvBackView;

  private View llSmallSecretaryView;

  private View llReportAllView;

  private View llActivityActivityView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, naming the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_small_secretary, "field 'llSmallSecretary' and method 'onClick'");
    target.llSmallSecretary = Utils.castView(view, R.id.ll_small_secretary, "field 'llSmallSecretary'", RelativeLayout.class);
    llSmallSecretaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmallTips = Utils.findRequiredViewAsType(source, R.id.tv_small_tips, "field 'tvSmallTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report_all, "field 'llReportAll' and method 'onClick'");
    target.llReportAll = Utils.castView(view, R.id.ll_report_all, "field 'llReportAll'", RelativeLayout.class);
    llReportAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportTips = Utils.findRequiredViewAsType(source, R.id.tv_report_tips, "field 'tvReportTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_activity, "field 'llActivityActivity' and method 'onClick'");
    target.llActivityActivity = Utils.castView(view, R.id.ll_activity_activity, "field 'llActivityActivity'", RelativeLayout.class);
    llActivityActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityTips = Utils.findRequiredViewAsType(source, R.id.tv_activity_tips, "field 'tvActivityTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind.
    target.tvBack = null;
    target.tvHeadName = null;
    target.llSmallSecretary = null;
    target.tvSmallTips = null;
    target.llReportAll = null;
    target.tvReportTips = null;
    target.llActivityActivity = null;
    target.tvActivityTips = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // it reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSmallSecretaryView.setOnClickListener(null);
    llSmallSecretaryView = null;
    llReportAllView.setOnClickListener(null);
    llReportAllView = null;
    llActivityActivityView.setOnClickListener(null);
    llActivityActivityView = null;
  }
}
