/*
 * Connects RegisteredPhoneActivity's fields to views found under a source view and sends taps on
 * the back icon, next button and delete icon to the activity's onClick(View). Each of those three
 * views is also kept in a private field so unbind() can strip its listener. unbind() clears
 * everything once and throws if called again.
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

public class RegisteredPhoneActivity_ViewBinding implements Unbinder {
  private RegisteredPhoneActivity target;

  private View view2131165814;

  private View view2131165408;

  private View view2131165525;

  @UiThread
  public RegisteredPhoneActivity_ViewBinding(RegisteredPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredPhoneActivity_ViewBinding(final RegisteredPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // A debounced listener; the activity's onClick tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    // etTel gets no click listener; its text changes reach the activity through the TextWatcher
    // the activity registers itself.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131165408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131165525 = view;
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
    RegisteredPhoneActivity target = this.target;
    // A cleared target marks the binding as already undone, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivLog = null;
    target.etTel = null;
    target.btnNext = null;
    target.ivDelete = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity before the
    // view fields are dropped.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165408.setOnClickListener(null);
    view2131165408 = null;
    view2131165525.setOnClickListener(null);
    view2131165525 = null;
  }
}
