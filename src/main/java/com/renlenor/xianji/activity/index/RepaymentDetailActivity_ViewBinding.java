/*
 * Connects RepaymentDetailActivity to its layout. Each required view under the given root is
 * found, checked for type and stored in the activity's fields. The back, agreement, calendar and
 * early-repayment views also get debounced listeners that forward to onClick. Those four views are
 * kept so unbind can detach their listeners after it nulls every field, and unbind throws if it is
 * called a second time.
 */
package com.renlenor.xianji.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class RepaymentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind to mark the bindings as cleared.
   */
  private RepaymentDetailActivity target;

  /**
   * Held only for unbind, which removes this view's click listener; the next three fields do the
   * same for the agreement, calendar and early-repayment views.
   */
  private View view2131165814;
  private View view2131165900;
  private View view2131165866;
  private View view2131165412;

  @UiThread
  public RepaymentDetailActivity_ViewBinding(RepaymentDetailActivity target) {
    // The decor view covers the whole window, so this constructor only works after setContentView,
    // when the bound ids exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentDetailActivity_ViewBinding(final RepaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is absent, and castView throws if the view is not an ImageView, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // Debounced, so a quick second tap is dropped; every forwarded click carries its view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_time_data, "field 'tvTimeData'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.lvHistroyDetail = Utils.findRequiredViewAsType(source, R.id.lv_histroy_detail, "field 'lvHistroyDetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiehu_agreement, "field 'tvJiehuAgreement' and method 'onClick'");
    target.tvJiehuAgreement = Utils.castView(view, R.id.tv_jiehu_agreement, "field 'tvJiehuAgreement'", TextView.class);
    view2131165900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_set, "field 'tvGoToSet' and method 'onClick'");
    target.tvGoToSet = Utils.castView(view, R.id.tv_go_to_set, "field 'tvGoToSet'", TextView.class);
    view2131165866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prepayment, "field 'btnPrepayment' and method 'onClick'");
    target.btnPrepayment = Utils.castView(view, R.id.btn_prepayment, "field 'btnPrepayment'", Button.class);
    view2131165412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // all_repament is bound last but needs no listener, so unbind does not track it.
    target.allRepament = Utils.findRequiredViewAsType(source, R.id.all_repament, "field 'allRepament'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentDetailActivity target = this.target;
    // Second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTimeData = null;
    target.tvState = null;
    target.lvHistroyDetail = null;
    target.tvJiehuAgreement = null;
    target.tvGoToSet = null;
    target.btnPrepayment = null;
    target.allRepament = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165900.setOnClickListener(null);
    view2131165900 = null;
    view2131165866.setOnClickListener(null);
    view2131165866 = null;
    view2131165412.setOnClickListener(null);
    view2131165412 = null;
  }
}
