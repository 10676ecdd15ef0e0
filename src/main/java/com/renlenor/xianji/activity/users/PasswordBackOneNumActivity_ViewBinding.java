/*
 * Connects PasswordBackOneNumActivity's fields to views found under a root view, and forwards
 * clicks on the back, continue and delete views to its onClick. The one-argument constructor uses
 * the window's decor view as the root, so setContentView must already have run. Each lookup
 * through ButterKnife's Utils throws if the id is missing or the view has the wrong type, and the
 * message names the field involved. The three clickable views are kept in fields so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once.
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

public class PasswordBackOneNumActivity_ViewBinding implements Unbinder {
  /**
   * The activity the bindings were applied to; null after unbind, which is how a second unbind is
   * detected.
   */
  private PasswordBackOneNumActivity target;

  /**
   * Kept only so unbind can remove the tv_back click listener.
   */
  private View view2131165814;

  /**
   * Kept only so unbind can remove the btn_login click listener.
   */
  private View view2131165407;

  /**
   * Kept only so unbind can remove the iv_delete click listener.
   */
  private View view2131165525;

  @UiThread
  public PasswordBackOneNumActivity_ViewBinding(PasswordBackOneNumActivity target) {
    // Using the decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordBackOneNumActivity_ViewBinding(final PasswordBackOneNumActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the view is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // onClick, which keeps a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvInputPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_no, "field 'tvInputPhoneNo'", TextView.class);
    target.tvInputValadationNo = Utils.findRequiredViewAsType(source, R.id.tv_input_valadation_no, "field 'tvInputValadationNo'", TextView.class);
    target.tvInputPassword = Utils.findRequiredViewAsType(source, R.id.tv_input_password, "field 'tvInputPassword'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131165407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTextPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_text_phone_name, "field 'tvTextPhoneName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131165525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordBackOneNumActivity target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvInputPhoneNo = null;
    target.tvInputValadationNo = null;
    target.tvInputPassword = null;
    target.etTel = null;
    target.btnLogin = null;
    target.tvTextPhoneName = null;
    target.ivDelete = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165407.setOnClickListener(null);
    view2131165407 = null;
    view2131165525.setOnClickListener(null);
    view2131165525 = null;
  }
}
