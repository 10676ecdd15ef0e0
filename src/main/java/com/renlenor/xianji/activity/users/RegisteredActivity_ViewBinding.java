/*
 * Binds the views of RegisteredActivity's layout to the activity's fields and routes taps on seven
 * of them to the activity's single onClick(View) method. The constructor looks up every required
 * view under a source view and casts it to its field's type. For each clickable view it also
 * attaches a debouncing listener and keeps the view in one of the private view fields. unbind()
 * reverses this by clearing the activity's fields and detaching those seven listeners, and it may
 * run only once per binding. Both steps are annotated for the UI thread.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private RegisteredActivity target;

  /**
   * These view fields hold each clickable view so unbind() can still remove its listener after the
   * activity's own fields have been nulled.
   */
  private View view2131165814;

  private View view2131165864;

  private View view2131165565;

  private View view2131165413;

  private View view2131165960;

  private View view2131165961;

  private View view2131165526;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // activity's inflated content; call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text only names the field and
    // method for that error; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // dispatched, then passes the view to the activity's shared onClick, which tells the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call; a missing id or a wrong type
    // makes the whole binding fail here.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131165864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'onClick'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    view2131165565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_registered, "field 'btnRegistered' and method 'onClick'");
    target.btnRegistered = Utils.castView(view, R.id.btn_registered, "field 'btnRegistered'", Button.class);
    view2131165413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_instructions, "field 'tvRegisteredInstructions' and method 'onClick'");
    target.tvRegisteredInstructions = Utils.castView(view, R.id.tv_registered_instructions, "field 'tvRegisteredInstructions'", TextView.class);
    view2131165960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // slideUnlockView must be the app's SlideUnlockView type; any other view at this id makes the
    // cast fail.
    target.slideUnlockView = Utils.findRequiredViewAsType(source, R.id.slideUnlockView, "field 'slideUnlockView'", SlideUnlockView.class);
    target.tvSlider = Utils.findRequiredViewAsType(source, R.id.tv_slider, "field 'tvSlider'", TextView.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rlSlider'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_registered_instructions2, "field 'tvRegisteredInstructions2' and method 'onClick'");
    target.tvRegisteredInstructions2 = Utils.castView(view, R.id.tv_registered_instructions2, "field 'tvRegisteredInstructions2'", TextView.class);
    view2131165961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_again, "field 'ivDeleteAgain' and method 'onClick'");
    target.ivDeleteAgain = Utils.castView(view, R.id.iv_delete_again, "field 'ivDeleteAgain'", ImageView.class);
    view2131165526 = view;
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
    RegisteredActivity target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the torn-down layout; any later use of
    // these fields throws a NullPointerException.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivLog = null;
    target.tvVerificationCode = null;
    target.edVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.ivPasswordHide = null;
    target.edtInviteCode = null;
    target.btnRegistered = null;
    target.tvRegisteredInstructions = null;
    target.slideUnlockView = null;
    target.tvSlider = null;
    target.rlSlider = null;
    target.tvRegisteredInstructions2 = null;
    target.ivDeleteAgain = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener, and then the kept view itself is released.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165864.setOnClickListener(null);
    view2131165864 = null;
    view2131165565.setOnClickListener(null);
    view2131165565 = null;
    view2131165413.setOnClickListener(null);
    view2131165413 = null;
    view2131165960.setOnClickListener(null);
    view2131165960 = null;
    view2131165961.setOnClickListener(null);
    view2131165961 = null;
    view2131165526.setOnClickListener(null);
    view2131165526 = null;
  }
}
