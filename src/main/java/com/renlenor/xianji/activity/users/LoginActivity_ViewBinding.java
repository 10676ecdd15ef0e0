/*
 * Connects LoginActivity's annotated fields to views in a layout, routes taps on seven of them to
 * its onClick, and undoes all of this in unbind. The constructor finds each view under the given
 * root, checks its type and assigns it to the activity's field. The clickable views are also kept
 * in this class's own fields so that unbind can detach their listeners. Utils.findRequiredView
 * throws when a view is missing, so a layout without any one of these ids fails when binding runs.
 * unbind can succeed only once.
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

import com.renlenor.xianji.MyView.SlideUnlockView;
import com.renlenor.xianji.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the six like it each hold one clickable view, so that unbind can still reach
   * the view and clear its listener after the activity's fields are null.
   */
  private View view2131165814;

  private View view2131165565;

  private View view2131165579;

  private View view2131165407;

  private View view2131165861;

  private View view2131165525;

  private View view2131165526;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window;
   * setContentView must already have run.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped, so the same object can be cast for the activity's
    // field and also saved here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // DebouncingOnClickListener ignores rapid repeat taps. All seven listeners forward to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so each listener holds a reference to the
        // activity until unbind removes it.
        target.onClick(clicked);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'onClick'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    view2131165565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    // This view is wired to onClick, but onClick has no case for its id, so a tap reaches the
    // default branch and does nothing.
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onClick'");
    target.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view2131165579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The login button's tap is routed the same way; the button's enabled state, set by the
    // activity, decides whether taps arrive.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131165407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131165861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType also throws if the view found is not of the requested class, here
    // RelativeLayout.
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rlSlider'", RelativeLayout.class);
    target.tvSlider = Utils.findRequiredViewAsType(source, R.id.tv_slider, "field 'tvSlider'", TextView.class);
    // The slider must be a SlideUnlockView, because the activity calls reset and reads
    // currentState on it.
    target.slideUnlockView = Utils.findRequiredViewAsType(source, R.id.slideUnlockView, "field 'slideUnlockView'", SlideUnlockView.class);
    target.tvTextTel = Utils.findRequiredViewAsType(source, R.id.tv_text_tel, "field 'tvTextTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131165525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_again, "field 'ivDeleteAgain' and method 'onClick'");
    target.ivDeleteAgain = Utils.castView(view, R.id.iv_delete_again, "field 'ivDeleteAgain'", ImageView.class);
    view2131165526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call, since the first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first; the saved view fields below still point to the
    // clickable views.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivLog = null;
    target.etTel = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.ivPasswordHide = null;
    target.tvVerificationCode = null;
    target.edVerificationCode = null;
    target.ivVerificationCode = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.rlSlider = null;
    target.tvSlider = null;
    target.slideUnlockView = null;
    target.tvTextTel = null;
    target.ivDelete = null;
    target.ivDeleteAgain = null;

    // Removing each listener drops that listener's reference to the activity, and the saved field
    // is then cleared as well.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165565.setOnClickListener(null);
    view2131165565 = null;
    view2131165579.setOnClickListener(null);
    view2131165579 = null;
    view2131165407.setOnClickListener(null);
    view2131165407 = null;
    view2131165861.setOnClickListener(null);
    view2131165861 = null;
    view2131165525.setOnClickListener(null);
    view2131165525 = null;
    view2131165526.setOnClickListener(null);
    view2131165526 = null;
  }
}
