/*
 * Binds the views of VerifySrvicePasswordActivity by id and routes taps on tv_back, tv_getsms,
 * btn_commit and tv_forget_password to the activity's single onClick(View), which switches on the
 * view id. Each clickable view is also kept in a private field of its own, so unbind can detach
 * its listener after the target's fields have been nulled. The binding is one-shot: after unbind
 * the target is cleared and a second call fails.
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

public class VerifySrvicePasswordActivity_ViewBinding implements Unbinder {
  private VerifySrvicePasswordActivity target;

  private View tvBackView;

  private View tvGetsmsView;

  private View btnCommitView;

  private View tvForgetPasswordView;

  @UiThread
  public VerifySrvicePasswordActivity_ViewBinding(VerifySrvicePasswordActivity target) {
    // Passing the decor view lets the lookups reach any view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifySrvicePasswordActivity_ViewBinding(final VerifySrvicePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not under source. A layout
    // that lacks any of these views therefore breaks binding at once, rather than failing later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Passing p0 through is what lets the activity's switch tell the four views apart. The four
    // listeners are otherwise identical.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPhonePwd = Utils.findRequiredViewAsType(source, R.id.edt_phone_pwd, "field 'edtPhonePwd'", EditText.class);
    // Same pattern as tv_back: the found view is cast for the field, saved for unbind, and given a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_getsms, "field 'tvGetsms' and method 'onClick'");
    target.tvGetsms = Utils.castView(view, R.id.tv_getsms, "field 'tvGetsms'", TextView.class);
    tvGetsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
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
    VerifySrvicePasswordActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind throws instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtPhone = null;
    target.edtPhonePwd = null;
    target.tvGetsms = null;
    target.btnCommit = null;
    target.tvForgetPassword = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // just above. Leaving the listeners in place would keep the activity referenced from the
    // views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvGetsmsView.setOnClickListener(null);
    tvGetsmsView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
