/*
 * Connects PasswordBackTwoActivity to its layout by finding each required view under a source
 * view, casting it to the activity's field type and storing it there. Three views (back, get-code
 * and set-password) also get a debounced listener that hands the tapped view to the activity's
 * onClick(View), which switches on the id. This object keeps those three views so unbind can
 * detach them. unbind clears every field it filled and may be called only once.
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

public class PasswordBackTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private PasswordBackTwoActivity target;

  private View tvBackView;

  private View tvGetVerificationCodeView;

  private View btnSetpasswordView;

  @UiThread
  public PasswordBackTwoActivity_ViewBinding(PasswordBackTwoActivity target) {
    // Searches from the window's decor view, so it must be called after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordBackTwoActivity_ViewBinding(final PasswordBackTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException built from the description string, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvInputPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_no, "field 'tvInputPhoneNo'", TextView.class);
    target.tvInputValadationNo = Utils.findRequiredViewAsType(source, R.id.tv_input_valadation_no, "field 'tvInputValadationNo'", TextView.class);
    target.tvInputPassword = Utils.findRequiredViewAsType(source, R.id.tv_input_password, "field 'tvInputPassword'", TextView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    // The activity's text watcher and getCode read this field, so binding must finish before
    // onCreate installs the watcher.
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Debouncing means a fast double tap on get-code reaches onClick once, so it starts one timer
    // rather than two in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setpassword, "field 'btnSetpassword' and method 'onClick'");
    target.btnSetpassword = Utils.castView(view, R.id.btn_setpassword, "field 'btnSetpassword'", Button.class);
    btnSetpasswordView = view;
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
    PasswordBackTwoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvInputPhoneNo = null;
    target.tvInputValadationNo = null;
    target.tvInputPassword = null;
    target.tvVerificationCode = null;
    target.edVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.btnSetpassword = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // Each listener is detached before its reference is dropped, so the view no longer calls into
    // the unbound activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnSetpasswordView.setOnClickListener(null);
    btnSetpasswordView = null;
  }
}
