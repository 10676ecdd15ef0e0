/*
 * Connects BackMoneyFragment's view fields to the views of an inflated layout and sends four
 * views' clicks to its onClick methods, and unbind undoes both. The constructor looks up each id
 * in source, casts the view to the field's type and assigns it to target. tv_index_right,
 * btn_prepayment and tv_go_to_set call onClick(View), while tv_jiehu_agreement calls the
 * no-argument onClick(). The four clickable views are also kept in fields, so that unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

import view.MyListView;

public class BackMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BackMoneyFragment target;

  /**
   * These four fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View indexRightView;

  private View jiehuAgreementView;

  private View goToSetView;

  private View prepaymentView;

  @UiThread
  public BackMoneyFragment_ViewBinding(final BackMoneyFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    // The description string names the field and the method for the error raised when the id is
    // not found in source.
    view = Utils.findRequiredView(source, R.id.tv_index_right, "field 'tvIndexRight' and method 'onClick'");
    target.tvIndexRight = Utils.castView(view, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    indexRightView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick(View) can pick its action by the view's
        // id.
        target.onClick(p0);
      }
    });
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_time_data, "field 'tvTimeData'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.lvHistroyDetail = Utils.findRequiredViewAsType(source, R.id.lv_histroy_detail, "field 'lvHistroyDetail'", MyListView.class);
    target.scRefreshPush = Utils.findRequiredViewAsType(source, R.id.sc_refresh_push, "field 'scRefreshPush'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiehu_agreement, "field 'tvJiehuAgreement' and method 'onClick'");
    target.tvJiehuAgreement = Utils.castView(view, R.id.tv_jiehu_agreement, "field 'tvJiehuAgreement'", TextView.class);
    jiehuAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The agreement link uses the no-argument overload, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_set, "field 'tvGoToSet' and method 'onClick'");
    target.tvGoToSet = Utils.castView(view, R.id.tv_go_to_set, "field 'tvGoToSet'", TextView.class);
    goToSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prepayment, "field 'btnPrepayment' and method 'onClick'");
    target.btnPrepayment = Utils.castView(view, R.id.btn_prepayment, "field 'btnPrepayment'", Button.class);
    prepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allRepament = Utils.findRequiredViewAsType(source, R.id.all_repament, "field 'allRepament'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexHead = null;
    target.tvIndexRight = null;
    target.rlIndexHead = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTimeData = null;
    target.tvState = null;
    target.lvHistroyDetail = null;
    target.scRefreshPush = null;
    target.tvJiehuAgreement = null;
    target.tvSmsTips = null;
    target.rlRight = null;
    target.tvGoToSet = null;
    target.btnPrepayment = null;
    target.allRepament = null;

    // Clearing the listeners drops the references from the views to the fragment. It must come
    // after the target check, since these fields are null once unbind has run.
    indexRightView.setOnClickListener(null);
    indexRightView = null;
    jiehuAgreementView.setOnClickListener(null);
    jiehuAgreementView = null;
    goToSetView.setOnClickListener(null);
    goToSetView = null;
    prepaymentView.setOnClickListener(null);
    prepaymentView = null;
  }
}
