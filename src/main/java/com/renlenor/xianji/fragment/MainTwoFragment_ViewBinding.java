/*
 * Connects a MainTwoFragment to the views in its inflated layout: the constructor finds 18 views
 * by id in `source`, casts each to its declared type and stores it in the fragment's field. Twelve
 * of those views also get a click listener that forwards to the fragment's single `onClick(View)`.
 * The binding keeps its own reference to each clickable view so that `unbind()` can detach the
 * listeners later. The constructor must run once on the UI thread after the layout exists, and
 * `unbind()` may be called at most once afterwards, because a second call throws.
 */
package com.renlenor.xianji.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MyView.TyperText;
import com.renlenor.xianji.R;

import view.CircleImageView;

public class MainTwoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and nulled by `unbind()`, which uses
   * a null value to detect that bindings were already cleared.
   */
  private MainTwoFragment target;

  /**
   * Each `*ClickView` field holds a view that received a listener, so `unbind()` can remove that
   * listener without going through the fragment's fields, which it nulls first.
   */
  private View ivUserLogoClickView;

  private View rlMyInfoClickView;

  private View rlBorrowingRecordClickView;

  private View rlMyBankCardClickView;

  private View rlSharedClickView;

  private View rlBaogaoClickView;

  private View rlPersonSettingsClickView;

  private View tvTiqianhuanqianClickView;

  private View tvXianzaihuanqianClickView;

  private View myTransactionRecordClickView;

  private View rlMoreAndMoreClickView;

  private View rlMyMyWalletClickView;

  /**
   * Binds in layout order, and each lookup fails on the spot if its id is absent from `source` or
   * has the wrong class. A layout change that drops or retypes any of these ids therefore breaks
   * fragment creation rather than leaving a null field.
   */
  @UiThread
  public MainTwoFragment_ViewBinding(final MainTwoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_userLogo, "field 'ivUserLogo' and method 'onClick'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_userLogo, "field 'ivUserLogo'", CircleImageView.class);
    ivUserLogoClickView = view;
    // The debouncing listener drops a second click that arrives while the previous one is still
    // being handled. A fast double tap therefore reaches `target.onClick` once, and the fragment
    // tells the views apart by `p0.getId()`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and get no listener or
    // stored reference.
    target.tvLoginOrRegistered = Utils.findRequiredViewAsType(source, R.id.tv_login_or_registered, "field 'tvLoginOrRegistered'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_info, "field 'rlMyInfo' and method 'onClick'");
    target.rlMyInfo = Utils.castView(view, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
    rlMyInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_borrowing_record, "field 'rlBorrowingRecord' and method 'onClick'");
    target.rlBorrowingRecord = Utils.castView(view, R.id.rl_borrowing_record, "field 'rlBorrowingRecord'", RelativeLayout.class);
    rlBorrowingRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_bank_card, "field 'rlMyBankCard' and method 'onClick'");
    target.rlMyBankCard = Utils.castView(view, R.id.rl_my_bank_card, "field 'rlMyBankCard'", RelativeLayout.class);
    rlMyBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shared, "field 'rlShared' and method 'onClick'");
    target.rlShared = Utils.castView(view, R.id.rl_shared, "field 'rlShared'", RelativeLayout.class);
    rlSharedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baogao, "field 'rlBaogao' and method 'onClick'");
    target.rlBaogao = Utils.castView(view, R.id.rl_baogao, "field 'rlBaogao'", RelativeLayout.class);
    rlBaogaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_settings, "field 'rlPersonSettings' and method 'onClick'");
    target.rlPersonSettings = Utils.castView(view, R.id.rl_person_settings, "field 'rlPersonSettings'", RelativeLayout.class);
    rlPersonSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are cast to the app's own TyperText class, so the layout must declare that
    // class (or a subclass) for these ids.
    target.tvQianqian = Utils.findRequiredViewAsType(source, R.id.tv_qianqian, "field 'tvQianqian'", TyperText.class);
    target.tvYinghuan = Utils.findRequiredViewAsType(source, R.id.tv_yinghuan, "field 'tvYinghuan'", TyperText.class);
    target.llMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tiqianhuanqian, "field 'tvTiqianhuanqian' and method 'onClick'");
    target.tvTiqianhuanqian = Utils.castView(view, R.id.tv_tiqianhuanqian, "field 'tvTiqianhuanqian'", TextView.class);
    tvTiqianhuanqianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianzaihuanqian, "field 'tvXianzaihuanqian' and method 'onClick'");
    target.tvXianzaihuanqian = Utils.castView(view, R.id.tv_xianzaihuanqian, "field 'tvXianzaihuanqian'", TextView.class);
    tvXianzaihuanqianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHuanqian = Utils.findRequiredViewAsType(source, R.id.ll_huanqian, "field 'llHuanqian'", LinearLayout.class);
    // The pull-to-refresh container comes from the pulltorefresh library and must be declared with
    // that exact type in the layout.
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.my_transaction_record, "field 'myTransactionRecord' and method 'onClick'");
    target.myTransactionRecord = Utils.castView(view, R.id.my_transaction_record, "field 'myTransactionRecord'", RelativeLayout.class);
    myTransactionRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_and_more, "field 'rlMoreAndMore' and method 'onClick'");
    target.rlMoreAndMore = Utils.castView(view, R.id.rl_more_and_more, "field 'rlMoreAndMore'", RelativeLayout.class);
    rlMoreAndMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_my_wallet, "field 'rlMyMyWallet' and method 'onClick'");
    target.rlMyMyWallet = Utils.castView(view, R.id.rl_my_my_wallet, "field 'rlMyMyWallet'", RelativeLayout.class);
    rlMyMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to its views and detaches every click listener, so the
   * views no longer point back into the fragment through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before nulling the field, so the clearing below can still
    // reach the fragment while any later call sees null and throws.
    MainTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 18 bound fields, matching the assignments in the constructor one for one; a field
    // added there must also be cleared here.
    target.ivUserLogo = null;
    target.tvLoginOrRegistered = null;
    target.rlMyInfo = null;
    target.rlBorrowingRecord = null;
    target.rlMyBankCard = null;
    target.rlShared = null;
    target.rlBaogao = null;
    target.rlPersonSettings = null;
    target.tvQianqian = null;
    target.tvYinghuan = null;
    target.llMoneyInfo = null;
    target.tvTiqianhuanqian = null;
    target.tvXianzaihuanqian = null;
    target.llHuanqian = null;
    target.pullRefresh = null;
    target.myTransactionRecord = null;
    target.rlMoreAndMore = null;
    target.rlMyMyWallet = null;

    // Sets the 12 listeners to null and drops the stored views; this relies on the constructor
    // having set every one of them, since any null here would throw.
    ivUserLogoClickView.setOnClickListener(null);
    ivUserLogoClickView = null;
    rlMyInfoClickView.setOnClickListener(null);
    rlMyInfoClickView = null;
    rlBorrowingRecordClickView.setOnClickListener(null);
    rlBorrowingRecordClickView = null;
    rlMyBankCardClickView.setOnClickListener(null);
    rlMyBankCardClickView = null;
    rlSharedClickView.setOnClickListener(null);
    rlSharedClickView = null;
    rlBaogaoClickView.setOnClickListener(null);
    rlBaogaoClickView = null;
    rlPersonSettingsClickView.setOnClickListener(null);
    rlPersonSettingsClickView = null;
    tvTiqianhuanqianClickView.setOnClickListener(null);
    tvTiqianhuanqianClickView = null;
    tvXianzaihuanqianClickView.setOnClickListener(null);
    tvXianzaihuanqianClickView = null;
    myTransactionRecordClickView.setOnClickListener(null);
    myTransactionRecordClickView = null;
    rlMoreAndMoreClickView.setOnClickListener(null);
    rlMoreAndMoreClickView = null;
    rlMyMyWalletClickView.setOnClickListener(null);
    rlMyMyWalletClickView = null;
  }
}
