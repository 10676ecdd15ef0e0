/*
 * Wires WithdrawMoneyDetailActivity to its inflated layout. Ten views are looked up by id and
 * stored in the activity's fields. The back image and the finish button additionally receive
 * listeners that call the activity's single onClick. The binding keeps its own references to those
 * two views so the listeners can be removed when the binding is torn down. Construction and unbind
 * both belong on the UI thread, and unbind may run only once.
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

public class WithdrawMoneyDetailActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyDetailActivity target;

  private View tvBackView;

  private View btnFinishView;

  @UiThread
  public WithdrawMoneyDetailActivity_ViewBinding(WithdrawMoneyDetailActivity target) {
    // Uses the activity's decor view as the search root, which requires the content view to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyDetailActivity_ViewBinding(final WithdrawMoneyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception thrown when the id is missing or the view
    // has the wrong type, which names the offending field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Each click goes through a debouncing listener, so rapid repeats collapse into one call, and
    // the id of the clicked view decides the branch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvHandlingCharge = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge, "field 'tvHandlingCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAll is only read and shown, with no click handler, so findRequiredViewAsType covers the
    // lookup and the cast together.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail immediately rather
    // than dereference views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvTime = null;
    target.tvBankName = null;
    target.tvWithdrawMoney = null;
    target.tvHandlingCharge = null;
    target.btnFinish = null;
    target.llAll = null;

    // Listeners are cleared before the references are dropped; otherwise the views would keep
    // pointing at closures that hold the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
