/*
 * Connects RepaymentHistoryActivity's annotated fields and its back-button click to the views of
 * its layout. The constructor looks up each view by id and assigns it straight into the activity's
 * fields. unbind reverses this, and it may run only once per binding.
 */
package com.renlenor.xianji.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

public class RepaymentHistoryActivity_ViewBinding implements Unbinder {
  private RepaymentHistoryActivity target;

  private View tvBackView;

  @UiThread
  public RepaymentHistoryActivity_ViewBinding(RepaymentHistoryActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentHistoryActivity_ViewBinding(final RepaymentHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    tvBackView = view;
    // A debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'lvListView'", ListView.class);
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentHistoryActivity target = this.target;
    // Guards against a second unbind: target is cleared below, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.lvListView = null;
    target.llBotom = null;
    target.pullRefresh = null;

    // Detaching the listener stops the view from calling back into the finished activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
