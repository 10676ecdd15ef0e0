/*
 * Connects a WorkInfoActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. For eleven of those views it also attaches a
 * debouncing click listener that forwards to the activity's onClick(View). unbind reverses all of
 * this, clearing the activity's fields and every listener, and it can run only once. The
 * one-argument constructor searches the window's decor view, so the layout must already be set on
 * the window or the lookups throw.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private WorkInfoActivity target;

  /**
   * Each view that gets a click listener is also kept in its own field here, so unbind can remove
   * the listener after the activity's own fields are cleared.
   */
  private View view2131165814;

  private View view2131165830;

  private View view2131165739;

  private View view2131165698;

  private View view2131165946;

  private View view2131165831;

  private View view2131165948;

  private View view2131165947;

  private View view2131165402;

  private View view2131165416;

  private View view2131165724;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    // Binds against the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(final WorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the view is kept in view2131165814
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once. Every listener passes the clicked view, which lets the single onClick
    // tell the eleven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // tvCompanyName is an EditText that also takes a click listener, so a tap reaches onClick as
    // well as the text field.
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    view2131165830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_work_name, "field 'rlWorkName' and method 'onClick'");
    target.rlWorkName = Utils.castView(view, R.id.rl_work_name, "field 'rlWorkName'", RelativeLayout.class);
    view2131165739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // The row layout, not tvCompanyAddress inside it, carries the click handler for the company
    // address.
    view = Utils.findRequiredView(source, R.id.rl_company_address, "field 'rlCompanyAddress' and method 'onClick'");
    target.rlCompanyAddress = Utils.castView(view, R.id.rl_company_address, "field 'rlCompanyAddress'", RelativeLayout.class);
    view2131165698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_please_input_address_detail, "field 'tvPleaseInputAddressDetail' and method 'onClick'");
    target.tvPleaseInputAddressDetail = Utils.castView(view, R.id.tv_please_input_address_detail, "field 'tvPleaseInputAddressDetail'", EditText.class);
    view2131165946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvQuhao is display-only, while the phone field beside it forwards clicks to onClick.
    target.tvQuhao = Utils.findRequiredViewAsType(source, R.id.tv_quhao, "field 'tvQuhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone' and method 'onClick'");
    target.tvCompanyPhone = Utils.castView(view, R.id.tv_company_phone, "field 'tvCompanyPhone'", EditText.class);
    view2131165831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_please_input_monthly_income, "field 'tvPleaseInputMonthlyIncome' and method 'onClick'");
    target.tvPleaseInputMonthlyIncome = Utils.castView(view, R.id.tv_please_input_monthly_income, "field 'tvPleaseInputMonthlyIncome'", EditText.class);
    view2131165948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_please_input_in_the_time, "field 'tvPleaseInputInTheTime' and method 'onClick'");
    target.tvPleaseInputInTheTime = Utils.castView(view, R.id.tv_please_input_in_the_time, "field 'tvPleaseInputInTheTime'", TextView.class);
    view2131165947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnCommint and btnSaveContinue, bound below, both route to the same onClick, so the activity
    // tells them apart by the view id it receives.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    view2131165402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.ll_all_view, "field 'llAllView'", LinearLayout.class);
    target.ivZhiweiImg = Utils.findRequiredViewAsType(source, R.id.iv_zhiwei_img, "field 'ivZhiweiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_continue, "field 'btnSaveContinue' and method 'onClick'");
    target.btnSaveContinue = Utils.castView(view, R.id.btn_save_continue, "field 'btnSaveContinue'", Button.class);
    view2131165416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // tvPaydayTime is an EditText with no listener; its row rlPaydayTime is the part that forwards
    // clicks.
    target.tvPaydayTime = Utils.findRequiredViewAsType(source, R.id.tv_payday_time, "field 'tvPaydayTime'", EditText.class);
    target.ivPaydayTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_payday_time_img, "field 'ivPaydayTimeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payday_time, "field 'rlPaydayTime' and method 'onClick'");
    target.rlPaydayTime = Utils.castView(view, R.id.rl_payday_time, "field 'rlPaydayTime'", RelativeLayout.class);
    view2131165724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the activity's fields are
    // touched; a second call finds null and throws.
    WorkInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, all twenty-three, so the activity holds no views
    // after unbind.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvCompanyName = null;
    target.textView2 = null;
    target.tvJobTitle = null;
    target.rlWorkName = null;
    target.tvCompanyAddress = null;
    target.rlCompanyAddress = null;
    target.tvPleaseInputAddressDetail = null;
    target.tvQuhao = null;
    target.tvCompanyPhone = null;
    target.tvPleaseInputMonthlyIncome = null;
    target.tvPleaseInputInTheTime = null;
    target.btnCommint = null;
    target.llGroup = null;
    target.llAllView = null;
    target.ivZhiweiImg = null;
    target.btnSaveContinue = null;
    target.tvPaydayTime = null;
    target.ivPaydayTimeImg = null;
    target.rlPaydayTime = null;

    // Each listener still refers to the activity through the captured target, so it is removed
    // before the view reference is dropped; otherwise a later click would still reach onClick.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165830.setOnClickListener(null);
    view2131165830 = null;
    view2131165739.setOnClickListener(null);
    view2131165739 = null;
    view2131165698.setOnClickListener(null);
    view2131165698 = null;
    view2131165946.setOnClickListener(null);
    view2131165946 = null;
    view2131165831.setOnClickListener(null);
    view2131165831 = null;
    view2131165948.setOnClickListener(null);
    view2131165948 = null;
    view2131165947.setOnClickListener(null);
    view2131165947 = null;
    view2131165402.setOnClickListener(null);
    view2131165402 = null;
    view2131165416.setOnClickListener(null);
    view2131165416 = null;
    view2131165724.setOnClickListener(null);
    view2131165724 = null;
  }
}
