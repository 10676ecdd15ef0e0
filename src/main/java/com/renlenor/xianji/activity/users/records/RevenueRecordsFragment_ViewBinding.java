/*
 * Attaches a RevenueRecordsFragment's view fields to the matching views in its inflated layout and
 * sends clicks on the commit button to the fragment's onClick, then undoes all of this in unbind.
 * The constructor must run on the UI thread with the root view that contains every listed id. Each
 * lookup throws if its id is missing or the view has the wrong type. The quoted description is
 * used in that error message. unbind clears the fields and the listener, and it works only once.
 */
package com.renlenor.xianji.activity.users.records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

import view.MyListView;

public class RevenueRecordsFragment_ViewBinding implements Unbinder {
  private RevenueRecordsFragment target;

  private View btnCommintView;

  @UiThread
  public RevenueRecordsFragment_ViewBinding(final RevenueRecordsFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvTvmsg = Utils.findRequiredViewAsType(source, R.id.tv_tvmsg, "field 'tvTvmsg'", TextView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    View view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    // The raw button view is kept here so that unbind can still detach its listener after the
    // fragment's btnCommint field has been nulled.
    btnCommintView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runnable has
    // run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llNoTransaction = Utils.findRequiredViewAsType(source, R.id.ll_no_transaction, "field 'llNoTransaction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueRecordsFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvTvmsg = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
    target.btnCommint = null;
    target.llNoTransaction = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which lets the
    // fragment be collected while the view still exists.
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
