/*
 * Binds the withdrawal screen's header, bank card area, amount fields and buttons into
 * WithdrawpreActivity with ButterKnife. Five views get debouncing listeners that all call the
 * activity's single onClick, which must tell them apart by view: the back icon, the bank card
 * block, the withdraw-all link, the withdraw button and the add-bank block. Each of these five is
 * also kept in a field here so unbind can remove its listener. The other views are only assigned
 * to the activity. The constructor must run after the layout is set, and unbind only once after
 * that.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class WithdrawpreActivity_ViewBinding implements Unbinder {
  private WithdrawpreActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the four view fields
   * below.
   */
  private View tvBackView;

  private View rlBankCardBgView;

  private View tvAllWithdrawalView;

  private View btnCashWithdrawalView;

  private View rlAddBankView;

  @UiThread
  public WithdrawpreActivity_ViewBinding(WithdrawpreActivity target) {
    // The decor view is the lookup root, so every bound id must be reachable from the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawpreActivity_ViewBinding(final WithdrawpreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Both this card block and the add-bank block further down are bound and clickable at the same
    // time, so onClick can receive clicks from either.
    view = Utils.findRequiredView(source, R.id.rl_bank_card_bg, "field 'rlBankCardBg' and method 'onClick'");
    target.rlBankCardBg = Utils.castView(view, R.id.rl_bank_card_bg, "field 'rlBankCardBg'", RelativeLayout.class);
    rlBankCardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMiniMoney = Utils.findRequiredViewAsType(source, R.id.tv_mini_money, "field 'tvMiniMoney'", TextView.class);
    // The amount field is only assigned; this binding attaches no listener to it.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onClick'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_withdrawal, "field 'btnCashWithdrawal' and method 'onClick'");
    target.btnCashWithdrawal = Utils.castView(view, R.id.btn_cash_withdrawal, "field 'btnCashWithdrawal'", Button.class);
    btnCashWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rlAddBank' and method 'onClick'");
    target.rlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'rlAddBank'", RelativeLayout.class);
    rlAddBankView = view;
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
    WithdrawpreActivity target = this.target;
    // Throws on a second call, since this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.rlBankCardBg = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvAllMoney = null;
    target.tvMiniMoney = null;
    target.edtMoney = null;
    target.tvAllWithdrawal = null;
    target.btnCashWithdrawal = null;
    target.ivBankLogo = null;
    target.rlAddBank = null;

    // The anonymous listeners hold the activity, so removing them lets the activity be released
    // along with its views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBankCardBgView.setOnClickListener(null);
    rlBankCardBgView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
    btnCashWithdrawalView.setOnClickListener(null);
    btnCashWithdrawalView = null;
    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;
  }
}
