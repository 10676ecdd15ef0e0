/*
 * Fills a SpendingRecordsFragment's list, message, empty-state, pull-to-refresh and button fields
 * from its inflated layout, and routes taps on the button to the fragment's onClick. It has to be
 * built on the UI thread. It fails fast with an exception naming the field when an id is absent or
 * the view has a different type. unbind reverses every assignment and can be called only once.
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

public class SpendingRecordsFragment_ViewBinding implements Unbinder {
  private SpendingRecordsFragment target;

  private View btnCommintView;

  @UiThread
  public SpendingRecordsFragment_ViewBinding(final SpendingRecordsFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvTvmsg = Utils.findRequiredViewAsType(source, R.id.tv_tvmsg, "field 'tvTvmsg'", TextView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    View view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    // The view is kept in its own field so that unbind can reach it after btnCommint on the
    // fragment has been set to null.
    btnCommintView = view;
    // Through the debouncing listener, clicks that arrive before the main thread has run its
    // re-enable post are dropped, so a rapid double tap reaches onClick only once.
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
    SpendingRecordsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvTvmsg = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
    target.btnCommint = null;
    target.llNoTransaction = null;

    // Detaching the listener releases the anonymous class's hold on the fragment.
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
