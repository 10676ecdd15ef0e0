/*
 * Wires EstimateQuotationFragment's views in ButterKnife's generated style. The constructor looks
 * up btn_commit and tv_money in source, stores them on the target and routes clicks on the button
 * to target.onClick. unbind clears those fields and removes the listener.
 */
package com.renlenor.xianji.fragment.index_excessive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class EstimateQuotationFragment_ViewBinding implements Unbinder {
  private EstimateQuotationFragment target;

  private View viewBtnCommit;

  @UiThread
  public EstimateQuotationFragment_ViewBinding(final EstimateQuotationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_commit is missing from source; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The button is kept here so that unbind can remove its listener after the target's fields are
    // cleared.
    viewBtnCommit = view;
    // The debouncing listener drops clicks that follow too quickly, so a fast double tap does not
    // start two authorization checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateQuotationFragment target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.tvMoney = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
