/*
 * Connects PasswordBackThreeActivity to its layout. The constructor finds each required view by id
 * under a source view, casts it to the activity's field type and stores it there. Six tappable
 * views (back, the two password-hide icons, the set-password button and the two delete icons) also
 * get a debounced listener that passes the tapped view to the activity's single onClick(View).
 * This object keeps those six views in its own fields, so unbind can later detach their listeners.
 * unbind may run only once, after binding, and clears both the activity's fields and these
 * references.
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

public class PasswordBackThreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PasswordBackThreeActivity target;

  /**
   * Each of these fields keeps the raw view that received a listener, apart from the activity's
   * typed field, so unbind can still remove the listener after it has nulled the activity field.
   */
  private View tvBackView;

  private View ivPasswordHideView;

  private View btnSetpasswordView;

  private View ivDeleteAgainView;

  private View ivDeleteAgain2View;

  private View ivPasswordHide2View;

  @UiThread
  public PasswordBackThreeActivity_ViewBinding(PasswordBackThreeActivity target) {
    // Searches from the window's decor view, so every id is found anywhere in the activity's
    // content; the activity must already have set its content view or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordBackThreeActivity_ViewBinding(final PasswordBackThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, if tv_back is missing from the layout, so a layout without any of these
    // ids fails here at bind time instead of later with a null.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClick once; p0 is the tapped view, which lets onClick switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call; the cast throws
    // IllegalStateException if the view's class does not match the stated type.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvInputPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_no, "field 'tvInputPhoneNo'", TextView.class);
    target.tvInputValadationNo = Utils.findRequiredViewAsType(source, R.id.tv_input_valadation_no, "field 'tvInputValadationNo'", TextView.class);
    target.tvInputPassword = Utils.findRequiredViewAsType(source, R.id.tv_input_password, "field 'tvInputPassword'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_password_again, "field 'tvPasswordAgain'", TextView.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    // The same find, cast, remember and listen sequence repeats for each of the remaining five
    // tappable views, and all of them call the same onClick, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'ivPasswordHide' and method 'onClick'");
    target.ivPasswordHide = Utils.castView(view, R.id.iv_password_hide, "field 'ivPasswordHide'", ImageView.class);
    ivPasswordHideView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_delete_again, "field 'ivDeleteAgain' and method 'onClick'");
    target.ivDeleteAgain = Utils.castView(view, R.id.iv_delete_again, "field 'ivDeleteAgain'", ImageView.class);
    ivDeleteAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_again2, "field 'ivDeleteAgain2' and method 'onClick'");
    target.ivDeleteAgain2 = Utils.castView(view, R.id.iv_delete_again2, "field 'ivDeleteAgain2'", ImageView.class);
    ivDeleteAgain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide2, "field 'ivPasswordHide2' and method 'onClick'");
    target.ivPasswordHide2 = Utils.castView(view, R.id.iv_password_hide2, "field 'ivPasswordHide2'", ImageView.class);
    ivPasswordHide2View = view;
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
    // Copying to a local lets the activity's fields be cleared through it after this.target has
    // been set to null.
    PasswordBackThreeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvInputPhoneNo = null;
    target.tvInputValadationNo = null;
    target.tvInputPassword = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.tvPasswordAgain = null;
    target.etPasswordAgain = null;
    target.ivPasswordHide = null;
    target.btnSetpassword = null;
    target.ivDeleteAgain = null;
    target.ivDeleteAgain2 = null;
    target.ivPasswordHide2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivPasswordHideView.setOnClickListener(null);
    ivPasswordHideView = null;
    btnSetpasswordView.setOnClickListener(null);
    btnSetpasswordView = null;
    ivDeleteAgainView.setOnClickListener(null);
    ivDeleteAgainView = null;
    ivDeleteAgain2View.setOnClickListener(null);
    ivDeleteAgain2View = null;
    ivPasswordHide2View.setOnClickListener(null);
    ivPasswordHide2View = null;
  }
}
