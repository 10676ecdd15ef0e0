/*
 * Butter Knife binder for AuthenticationIngActivity. It assigns the back arrow, header text and
 * back button from a view tree, and gives both clickable views a listener that calls the
 * activity's single onClick. Each clickable view is also stored in a private field so unbind can
 * later detach its listener. unbind clears the fields first, then the listeners, and refuses a
 * second call.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class AuthenticationIngActivity_ViewBinding implements Unbinder {
  private AuthenticationIngActivity target;

  /**
   * tvBackView and btnBackView keep their views for unbind, since the target's fields are nulled
   * before the listeners are removed.
   */
  private View tvBackView;

  private View btnBackView;

  @UiThread
  public AuthenticationIngActivity_ViewBinding(AuthenticationIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIngActivity_ViewBinding(final AuthenticationIngActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    // The local view variable is reused for the second clickable view; tvBackView already holds
    // the first, so the back arrow is not lost.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationIngActivity target = this.target;
    // The first unbind sets target to null, so this check makes a repeated call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.btnBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
