/*
 * Connects MyTransactionRecordActivity to its layout. The constructor looks up fourteen views by
 * id, stores each in a field of the activity, and routes taps on the back icon and three row
 * layouts to the activity's single onClick(View), which receives the tapped view to tell them
 * apart. The four clickable views are also kept here so that unbind can detach their listeners
 * later. Binding must happen after the activity's content view is set, and unbind is the matching
 * teardown, which may run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class MyTransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private MyTransactionRecordActivity target;

  /**
   * Clickable views are held only so unbind can remove the listeners installed on them; the
   * activity's own fields are cleared separately.
   */
  private View tvBackView;
  private View llSmallSecretaryView;
  private View llReportAllView;
  private View llActivityActivityView;

  @UiThread
  public MyTransactionRecordActivity_ViewBinding(MyTransactionRecordActivity target) {
    // Searches the window's decor view, so every id in the activity's content layout is reachable;
    // calling this before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransactionRecordActivity_ViewBinding(final MyTransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when no view has the
    // id, so a layout missing tv_back stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The anonymous listener captures target, and each tap is forwarded with the tapped view.
    // Butter Knife's debouncing drops further taps on bound views until the main thread has run
    // the re-enable it posts after the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which both requires the id and casts,
    // throwing if the view found is of another class.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvAllMsg = Utils.findRequiredViewAsType(source, R.id.tv_all_msg, "field 'tvAllMsg'", TextView.class);
    target.tvSmallTips = Utils.findRequiredViewAsType(source, R.id.tv_small_tips, "field 'tvSmallTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_small_secretary, "field 'llSmallSecretary' and method 'onClick'");
    target.llSmallSecretary = Utils.castView(view, R.id.ll_small_secretary, "field 'llSmallSecretary'", RelativeLayout.class);
    llSmallSecretaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRevenue = Utils.findRequiredViewAsType(source, R.id.tv_revenue, "field 'tvRevenue'", TextView.class);
    target.tvReportTips = Utils.findRequiredViewAsType(source, R.id.tv_report_tips, "field 'tvReportTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report_all, "field 'llReportAll' and method 'onClick'");
    target.llReportAll = Utils.castView(view, R.id.ll_report_all, "field 'llReportAll'", RelativeLayout.class);
    llReportAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpending = Utils.findRequiredViewAsType(source, R.id.tv_spending, "field 'tvSpending'", TextView.class);
    target.tvActivityTips = Utils.findRequiredViewAsType(source, R.id.tv_activity_tips, "field 'tvActivityTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_activity, "field 'llActivityActivity' and method 'onClick'");
    target.llActivityActivity = Utils.castView(view, R.id.ll_activity_activity, "field 'llActivityActivity'", RelativeLayout.class);
    llActivityActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The constructor stops at the first failed lookup or cast, so an earlier failure leaves this
    // and every later field unset.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransactionRecordActivity target = this.target;
    // A repeat unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object
    // outlives its window.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvAllMsg = null;
    target.tvSmallTips = null;
    target.llSmallSecretary = null;
    target.tvRevenue = null;
    target.tvReportTips = null;
    target.llReportAll = null;
    target.tvSpending = null;
    target.tvActivityTips = null;
    target.llActivityActivity = null;
    target.llGroup = null;

    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // keep the activity reachable.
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
