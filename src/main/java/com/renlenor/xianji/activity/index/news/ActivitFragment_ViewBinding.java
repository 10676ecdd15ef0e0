/*
 * Fills and clears the three @BindView fields of ActivitFragment: the constructor looks up each
 * view by id in the inflated layout and casts it, and unbind nulls the fields again so the
 * fragment no longer holds the views.
 */
package com.renlenor.xianji.activity.index.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

import view.MyListView;

public class ActivitFragment_ViewBinding implements Unbinder {
  private ActivitFragment target;

  @UiThread
  public ActivitFragment_ViewBinding(ActivitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout lacking any
    // of these views fails at bind time.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitFragment target = this.target;
    // Target is cleared on the first unbind, which makes this instance single-use; a second call
    // is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
  }
}
