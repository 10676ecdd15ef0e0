/*
 * Wires AddBankActivity's views with ButterKnife. The constructor looks up every @BindView field
 * under a root view and assigns it to the activity. For the five clickable views it also attaches
 * listeners that forward to AddBankActivity.onClick. unbind undoes this, clearing both the
 * activity's fields and those listeners. Construction must follow setContentView, since every
 * lookup requires the view to exist, and unbind may run only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private AddBankActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View tvBackView;
  private View btnSaveView;
  private View rlBankView;
  private View tvAgreementView;
  private View ivMoreBankView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClick'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTiaoyue = Utils.findRequiredViewAsType(source, R.id.ll_tiaoyue, "field 'llTiaoyue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_bank, "field 'ivMoreBank' and method 'onClick'");
    target.ivMoreBank = Utils.castView(view, R.id.iv_more_bank, "field 'ivMoreBank'", ImageView.class);
    ivMoreBankView = view;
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
    AddBankActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtName = null;
    target.tvBank = null;
    target.edtCardNumber = null;
    target.btnSave = null;
    target.rlBank = null;
    target.tvAgreement = null;
    target.llTiaoyue = null;
    target.ivMoreBank = null;

    // Listeners are removed so the views no longer hold anonymous classes that point at the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivMoreBankView.setOnClickListener(null);
    ivMoreBankView = null;
  }
}
