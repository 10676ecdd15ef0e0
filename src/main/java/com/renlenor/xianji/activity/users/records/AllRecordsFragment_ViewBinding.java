/*
 * Binds AllRecordsFragment's six view fields from the fragment's inflated view and routes
 * btn_commint clicks to the fragment's no-argument onClick. unbind clears those fields and that
 * one listener, and it throws if it is called a second time.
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

public class AllRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AllRecordsFragment target;

  /**
   * Keeps the button so unbind can remove its listener after the fragment's field is cleared.
   */
  private View view2131165402;

  @UiThread
  public AllRecordsFragment_ViewBinding(final AllRecordsFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvTvmsg = Utils.findRequiredViewAsType(source, R.id.tv_tvmsg, "field 'tvTvmsg'", TextView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    view2131165402 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap starts
    // one authorization check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llNoTransaction = Utils.findRequiredViewAsType(source, R.id.ll_no_transaction, "field 'llNoTransaction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvTvmsg = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
    target.btnCommint = null;
    target.llNoTransaction = null;

    // Removing the listener stops later taps from calling into the fragment once its fields are
    // null.
    view2131165402.setOnClickListener(null);
    view2131165402 = null;
  }
}
