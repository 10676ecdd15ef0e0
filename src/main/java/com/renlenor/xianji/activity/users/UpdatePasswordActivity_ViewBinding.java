/*
 * Connects UpdatePasswordActivity's layout to its fields and sends clicks on the back arrow,
 * submit button and each field's clear and show/hide icons to one onClick. Building the binder
 * looks up and type-checks every view and attaches listeners to the eight clickable ones, keeping
 * each of those views so unbind can remove its listener. unbind clears every activity field, then
 * removes the listeners, and refuses a second call.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private UpdatePasswordActivity target;

  /**
   * Each of the eight fields of this kind keeps one click-bound view, so its listener can be
   * removed after the activity field has been nulled.
   */
  private View view2131165814;

  private View view2131165402;

  private View view2131165526;

  private View view2131165565;

  private View view2131165527;

  private View view2131165566;

  private View view2131165528;

  private View view2131165567;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the onClick method, so the error message says which
    // binding is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // The debouncing listener drops a quick repeat tap before calling through to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // The three password fields have no click binding, so they are found and cast in one step and
    // are not kept here.
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    target.edtConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_new_pwd, "field 'edtConfirmNewPwd'", EditText.class);
    // Submit shares the single onClick with the icons, and the activity's switch on view id sends
    // it to commit.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    view2131165402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    // Each clear icon and show/hide icon below follows the same pattern of find, cast, keep, then
    // attach the listener; all of them end up in the same onClick switch.
    view = Utils.findRequiredView(source, R.id.iv_delete_again, "field 'ivDeleteAgain' and method 'onClick'");
    target.ivDeleteAgain = Utils.castView(view, R.id.iv_delete_again, "field 'ivDeleteAgain'", ImageView.class);
    view2131165526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'onClick'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    view2131165565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_again2, "field 'ivDeleteAgain2' and method 'onClick'");
    target.ivDeleteAgain2 = Utils.castView(view, R.id.iv_delete_again2, "field 'ivDeleteAgain2'", ImageView.class);
    view2131165527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide2, "field 'ivPasswordHide2' and method 'onClick'");
    target.ivPasswordHide2 = Utils.castView(view, R.id.iv_password_hide2, "field 'ivPasswordHide2'", ImageView.class);
    view2131165566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvText3 is bound only as a field, with no listener, like tvText1 and tvText2.
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_again3, "field 'ivDeleteAgain3' and method 'onClick'");
    target.ivDeleteAgain3 = Utils.castView(view, R.id.iv_delete_again3, "field 'ivDeleteAgain3'", ImageView.class);
    view2131165528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide3, "field 'ivPasswordHide3' and method 'onClick'");
    target.ivPasswordHide3 = Utils.castView(view, R.id.iv_password_hide3, "field 'ivPasswordHide3'", ImageView.class);
    view2131165567 = view;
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
    // A local copy lets the fields be cleared after this.target has been set to null.
    UpdatePasswordActivity target = this.target;
    // A second unbind call throws rather than clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referring to views after unbinding.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtOldPwd = null;
    target.edtNewPwd = null;
    target.edtConfirmNewPwd = null;
    target.btnCommint = null;
    target.tvText1 = null;
    target.ivDeleteAgain = null;
    target.ivPasswordHide = null;
    target.tvText2 = null;
    target.ivDeleteAgain2 = null;
    target.ivPasswordHide2 = null;
    target.tvText3 = null;
    target.ivDeleteAgain3 = null;
    target.ivPasswordHide3 = null;

    // The saved views are used because the activity fields are already null; each listener is
    // removed before the reference is dropped.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165402.setOnClickListener(null);
    view2131165402 = null;
    view2131165526.setOnClickListener(null);
    view2131165526 = null;
    view2131165565.setOnClickListener(null);
    view2131165565 = null;
    view2131165527.setOnClickListener(null);
    view2131165527 = null;
    view2131165566.setOnClickListener(null);
    view2131165566 = null;
    view2131165528.setOnClickListener(null);
    view2131165528 = null;
    view2131165567.setOnClickListener(null);
    view2131165567 = null;
  }
}
