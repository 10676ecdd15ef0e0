/*
 * Connects a cash-loan fragment to its inflated layout, ButterKnife style: the constructor looks
 * up every required view in source by ID, stores it in the fragment's matching field, and gives
 * four views (the commit button, the right header text, the debit-card text and the agreement
 * text) debounced click listeners that all forward to target.onClick(View). Those four views are
 * also kept here, so unbind() can detach their listeners after it has nulled the fragment's
 * fields. The fragment's fields are usable only between construction and unbind(), and unbind()
 * works once; a second call throws.
 */
package com.renlenor.xianji.fragment.index;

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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MyView.TyperText;
import com.renlenor.xianji.R;

public class CashLoanslFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set back to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private CashLoanslFragment target;

  /**
   * This and the next three fields keep the clickable views, so unbind() can remove their
   * listeners without reading the fragment fields it has already cleared.
   */
  private View btnCommintView;

  private View tvIndexRightView;

  private View tvDebitCardView;

  private View tvAgrementView;

  @UiThread
  public CashLoanslFragment_ViewBinding(final CashLoanslFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which are fetched untyped first so the same
    // View can be stored, cast and given a listener.
    View view;
    target.ivCirlce = Utils.findRequiredViewAsType(source, R.id.iv_cirlce, "field 'ivCirlce'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TyperText.class);
    target.tvJiekuanjiee = Utils.findRequiredViewAsType(source, R.id.tv_jiekuanjiee, "field 'tvJiekuanjiee'", TextView.class);
    target.tvMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_money_time, "field 'tvMoneyTime'", TextView.class);
    target.tvDaozhangMoney = Utils.findRequiredViewAsType(source, R.id.tv_daozhang_money, "field 'tvDaozhangMoney'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvManagerMoney = Utils.findRequiredViewAsType(source, R.id.tv_manager_money, "field 'tvManagerMoney'", TextView.class);
    target.tvLixiMoney = Utils.findRequiredViewAsType(source, R.id.tv_lixi_money, "field 'tvLixiMoney'", TextView.class);
    // The lookup and the cast are split so the description can mention both the field and the
    // onClick method that depend on this ID.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    // Debounced listener: repeated taps in quick succession are dropped rather than each calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's onClick must tell the four sources
        // apart by view ID.
        target.onClick(p0);
      }
    });
    target.pullTorefresh = Utils.findRequiredViewAsType(source, R.id.pull_torefresh, "field 'pullTorefresh'", PullToRefreshScrollView.class);
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_index_right, "field 'tvIndexRight' and method 'onClick'");
    target.tvIndexRight = Utils.castView(view, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    tvIndexRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'ivLaba'", ImageView.class);
    target.llLaba = Utils.findRequiredViewAsType(source, R.id.ll_laba, "field 'llLaba'", LinearLayout.class);
    // The numbered money-time views 2 to 12 are bound the same way as tvMoneyTime; each one is
    // required, so a layout lacking any of them fails here.
    target.tvMoneyTime2 = Utils.findRequiredViewAsType(source, R.id.tv_money_time2, "field 'tvMoneyTime2'", TextView.class);
    target.tvMoneyTime3 = Utils.findRequiredViewAsType(source, R.id.tv_money_time3, "field 'tvMoneyTime3'", TextView.class);
    target.tvMoneyTime4 = Utils.findRequiredViewAsType(source, R.id.tv_money_time4, "field 'tvMoneyTime4'", TextView.class);
    target.tvMoneyTime5 = Utils.findRequiredViewAsType(source, R.id.tv_money_time5, "field 'tvMoneyTime5'", TextView.class);
    target.tvMoneyTime6 = Utils.findRequiredViewAsType(source, R.id.tv_money_time6, "field 'tvMoneyTime6'", TextView.class);
    target.tvMoneyTime7 = Utils.findRequiredViewAsType(source, R.id.tv_money_time7, "field 'tvMoneyTime7'", TextView.class);
    target.tvMoneyTime8 = Utils.findRequiredViewAsType(source, R.id.tv_money_time8, "field 'tvMoneyTime8'", TextView.class);
    target.tvMoneyTime9 = Utils.findRequiredViewAsType(source, R.id.tv_money_time9, "field 'tvMoneyTime9'", TextView.class);
    target.tvMoneyTime10 = Utils.findRequiredViewAsType(source, R.id.tv_money_time10, "field 'tvMoneyTime10'", TextView.class);
    target.tvMoneyTime11 = Utils.findRequiredViewAsType(source, R.id.tv_money_time11, "field 'tvMoneyTime11'", TextView.class);
    target.tvMoneyTime12 = Utils.findRequiredViewAsType(source, R.id.tv_money_time12, "field 'tvMoneyTime12'", TextView.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvLaba = Utils.findRequiredViewAsType(source, R.id.tv_laba, "field 'tvLaba'", TextView.class);
    // The debit-card and agreement views follow the commit-button pattern: stored here, cast to
    // TextView and routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_debit_card, "field 'tvDebitCard' and method 'onClick'");
    target.tvDebitCard = Utils.castView(view, R.id.tv_debit_card, "field 'tvDebitCard'", TextView.class);
    tvDebitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agrement, "field 'tvAgrement' and method 'onClick'");
    target.tvAgrement = Utils.castView(view, R.id.tv_agrement, "field 'tvAgrement'", TextView.class);
    tvAgrementView = view;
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
    CashLoanslFragment target = this.target;
    // A second unbind() fails fast here instead of acting on a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so later unbind() calls see null even though the
    // fields below are still being reset.
    this.target = null;

    // Every bound field is nulled so the fragment no longer references views from this layout once
    // it is unbound.
    target.ivCirlce = null;
    target.tvMoney = null;
    target.tvJiekuanjiee = null;
    target.tvMoneyTime = null;
    target.tvDaozhangMoney = null;
    target.tvBackMoney = null;
    target.tvManagerMoney = null;
    target.tvLixiMoney = null;
    target.btnCommint = null;
    target.pullTorefresh = null;
    target.tvIndexHead = null;
    target.rlIndexHead = null;
    target.tvIndexRight = null;
    target.ivLaba = null;
    target.llLaba = null;
    target.tvMoneyTime2 = null;
    target.tvMoneyTime3 = null;
    target.tvMoneyTime4 = null;
    target.tvMoneyTime5 = null;
    target.tvMoneyTime6 = null;
    target.tvMoneyTime7 = null;
    target.tvMoneyTime8 = null;
    target.tvMoneyTime9 = null;
    target.tvMoneyTime10 = null;
    target.tvMoneyTime11 = null;
    target.tvMoneyTime12 = null;
    target.tvSmsTips = null;
    target.rlRight = null;
    target.tvLaba = null;
    target.tvDebitCard = null;
    target.tvAgrement = null;

    // Listeners are detached so the views stop holding callbacks that reach the released fragment.
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
    tvIndexRightView.setOnClickListener(null);
    tvIndexRightView = null;
    tvDebitCardView.setOnClickListener(null);
    tvDebitCardView = null;
    tvAgrementView.setOnClickListener(null);
    tvAgrementView = null;
  }
}
