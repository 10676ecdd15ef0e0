/*
 * Binds the reset-password screen's views to fields of a ResetServicePasswordActivity and sends
 * taps on five of them to its onClick. The constructor finds each view by id under a root view and
 * casts it to the field's declared type. It also keeps each clickable view in a field so that
 * unbind can remove its listener later. unbind must run only once. After it runs, the activity's
 * bound fields are null and those views have no click listener.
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

public class ResetServicePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, so a second unbind call throws.
   */
  private ResetServicePasswordActivity target;

  /**
   * Kept only so unbind can clear the listener on the back view. The other four view fields do the
   * same job for their own clickable views.
   */
  private View view2131165814;

  private View view2131165526;

  private View view2131165535;

  private View view2131165403;

  private View view2131165861;

  @UiThread
  public ResetServicePasswordActivity_ViewBinding(ResetServicePasswordActivity target) {
    // Uses the window's decor view as the root for lookups, so it must be called after
    // setContentView has created the layout views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetServicePasswordActivity_ViewBinding(final ResetServicePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted description is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession. All five listeners
    // forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound without a listener, so taps on them never reach onClick.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPhonePwd = Utils.findRequiredViewAsType(source, R.id.edt_phone_pwd, "field 'edtPhonePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_again, "field 'ivDeleteAgain' and method 'onClick'");
    target.ivDeleteAgain = Utils.castView(view, R.id.iv_delete_again, "field 'ivDeleteAgain'", ImageView.class);
    view2131165526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onClick'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    view2131165535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131165403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131165861 = view;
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
    ResetServicePasswordActivity target = this.target;
    // Guards against unbinding twice. The target is read into a local before the field is cleared,
    // so the view fields below can still be set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtPhone = null;
    target.edtPhonePwd = null;
    target.ivDeleteAgain = null;
    target.ivHide = null;
    target.btnCommit = null;
    target.tvForgetPassword = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165526.setOnClickListener(null);
    view2131165526 = null;
    view2131165535.setOnClickListener(null);
    view2131165535 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
    view2131165861.setOnClickListener(null);
    view2131165861 = null;
  }
}
