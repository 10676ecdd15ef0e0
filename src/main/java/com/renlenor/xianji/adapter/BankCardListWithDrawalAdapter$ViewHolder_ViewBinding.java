/*
 * Assigns the bank logo, card number and check-mark views of one BankCardListWithDrawalAdapter row
 * to its ViewHolder fields, on the UI thread. A lookup throws an exception naming the field if its
 * id is missing or its view has another type. unbind clears those fields again and works only
 * once.
 */
package com.renlenor.xianji.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class BankCardListWithDrawalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardListWithDrawalAdapter.ViewHolder target;

  @UiThread
  public BankCardListWithDrawalAdapter$ViewHolder_ViewBinding(
      BankCardListWithDrawalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListWithDrawalAdapter.ViewHolder target = this.target;
    // Setting target to null first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvBankNumber = null;
    target.ivChecked = null;
  }
}
