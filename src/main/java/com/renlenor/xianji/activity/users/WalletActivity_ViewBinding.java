/*
 * Connects a WalletActivity to its layout. The constructor finds each required view under the
 * source view, casts it to the field's type and stores it in the activity. The back image, the
 * right header text and the withdrawal button also get click listeners that call the activity's
 * onClick. The binding keeps its own references to those three clickable views so that unbind can
 * detach their listeners later. Binding must run on the UI thread after the content view is set.
 * unbind works only once; a second call throws.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvBackView;

  private View tvIndexRightView;

  private View btnWithdrawalView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field and method when tv_back is
    // absent, so a layout without it cannot bind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_index_right, "field 'tvIndexRight' and method 'onClick'");
    target.tvIndexRight = Utils.castView(view, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    tvIndexRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.llTextMoney = Utils.findRequiredViewAsType(source, R.id.ll_text_money, "field 'llTextMoney'", LinearLayout.class);
    target.tvBalanceOf = Utils.findRequiredViewAsType(source, R.id.tv_balance_of, "field 'tvBalanceOf'", TextView.class);
    target.tvCumulativeWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_withdrawal_amount, "field 'tvCumulativeWithdrawalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onClick'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    btnWithdrawalView = view;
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
    WalletActivity target = this.target;
    // target is cleared on the first call, so this check turns every later call into an exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvIndexHead = null;
    target.tvIndexRight = null;
    target.rlIndexHead = null;
    target.llTextMoney = null;
    target.tvBalanceOf = null;
    target.tvCumulativeWithdrawalAmount = null;
    target.btnWithdrawal = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvIndexRightView.setOnClickListener(null);
    tvIndexRightView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
  }
}
