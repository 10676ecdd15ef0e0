/*
 * Looks up each view of the repayment configuration screen under a root view, stores it in the
 * matching field of the target activity, and wires eight of them to the activity's single
 * onClick(View) handler. The constructor fills every field in one pass and keeps its own reference
 * to each clickable view. unbind() reverses both steps, so the order is construct once and then
 * unbind once; after that the target's fields are null.
 */
package com.renlenor.xianji.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class AdvanceRepaymentConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is how a second unbind()
   * call is detected.
   */
  private AdvanceRepaymentConfigActivity target;

  /**
   * Each of these View fields keeps the raw clickable view apart from the typed target field, so
   * unbind() can still remove its listener after the target's fields have been nulled.
   */
  private View tvBackView;

  private View rlBankCardBgView;

  private View tvAmountmoneyView;

  private View tvAllRepaymentView;

  private View tvZuidiHuanqianView;

  private View btnCommintView;

  private View rlQuanbuView;

  private View rlZuidiView;

  /**
   * Binds against the window's decor view, so the activity must already have called
   * setContentView; otherwise the lookups find no views and throw.
   */
  @UiThread
  public AdvanceRepaymentConfigActivity_ViewBinding(AdvanceRepaymentConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. An id it lacks, or a view of the wrong
   * class, throws IllegalStateException naming the field from the description string, so the
   * layout and the target's field types must match exactly.
   */
  @UiThread
  public AdvanceRepaymentConfigActivity_ViewBinding(AdvanceRepaymentConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched untyped and then cast, because the same View object is
    // also kept in a field of this class for unbind().
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled before the next main-thread frame, so a double tap calls onClick only once.
    // All eight listeners pass the clicked view on, and the activity has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card_bg, "field 'rlBankCardBg' and method 'onClick'");
    target.rlBankCardBg = Utils.castView(view, R.id.rl_bank_card_bg, "field 'rlBankCardBg'", RelativeLayout.class);
    rlBankCardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBenjinMoney = Utils.findRequiredViewAsType(source, R.id.tv_benjin_money, "field 'tvBenjinMoney'", TextView.class);
    target.tvYuqiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_money, "field 'tvYuqiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amountmoney, "field 'tvAmountmoney' and method 'onClick'");
    // The view under tv_amountmoney is cast to EditText even though its field name begins with tv,
    // so the layout must declare an EditText there.
    target.tvAmountmoney = Utils.castView(view, R.id.tv_amountmoney, "field 'tvAmountmoney'", EditText.class);
    tvAmountmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_repayment, "field 'tvAllRepayment' and method 'onClick'");
    target.tvAllRepayment = Utils.castView(view, R.id.tv_all_repayment, "field 'tvAllRepayment'", TextView.class);
    tvAllRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuidi_huanqian, "field 'tvZuidiHuanqian' and method 'onClick'");
    target.tvZuidiHuanqian = Utils.castView(view, R.id.tv_zuidi_huanqian, "field 'tvZuidiHuanqian'", TextView.class);
    tvZuidiHuanqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and so need no separate View field.
    target.llJieqing = Utils.findRequiredViewAsType(source, R.id.ll_jieqing, "field 'llJieqing'", LinearLayout.class);
    target.tvMiniBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_mini_back_money, "field 'tvMiniBackMoney'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_quanbu, "field 'rlQuanbu' and method 'onClick'");
    target.rlQuanbu = Utils.castView(view, R.id.rl_quanbu, "field 'rlQuanbu'", RelativeLayout.class);
    rlQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuidi, "field 'rlZuidi' and method 'onClick'");
    target.rlZuidi = Utils.castView(view, R.id.rl_zuidi, "field 'rlZuidi'", RelativeLayout.class);
    rlZuidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the main thread once the activity no longer needs its views; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvanceRepaymentConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above instead of nulling the fields
    // again.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the view tree, so the views
    // are not kept alive through them.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.rlBankCardBg = null;
    target.tvBenjinMoney = null;
    target.tvYuqiMoney = null;
    target.tvAmountmoney = null;
    target.tvAllRepayment = null;
    target.tvZuidiHuanqian = null;
    target.btnCommint = null;
    target.llJieqing = null;
    target.tvMiniBackMoney = null;
    target.llGroup = null;
    target.scView = null;
    target.rlQuanbu = null;
    target.rlZuidi = null;

    // Listeners are removed because each anonymous listener holds the target. If they stayed, the
    // views would keep the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBankCardBgView.setOnClickListener(null);
    rlBankCardBgView = null;
    tvAmountmoneyView.setOnClickListener(null);
    tvAmountmoneyView = null;
    tvAllRepaymentView.setOnClickListener(null);
    tvAllRepaymentView = null;
    tvZuidiHuanqianView.setOnClickListener(null);
    tvZuidiHuanqianView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
    rlQuanbuView.setOnClickListener(null);
    rlQuanbuView = null;
    rlZuidiView.setOnClickListener(null);
    rlZuidiView = null;
  }
}
