/*
 * Butter Knife binder for AuoutUsActivity. It finds the back arrow and the version text in the
 * given view tree, assigns them to the activity's fields, and routes back-arrow clicks to the
 * activity's onClick. unbind reverses this once, clearing the fields and the listener.
 */
package com.renlenor.xianji.activity.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class AuoutUsActivity_ViewBinding implements Unbinder {
  private AuoutUsActivity target;

  private View tvBackView;

  @UiThread
  public AuoutUsActivity_ViewBinding(AuoutUsActivity target) {
    // Binds against the window's decor view so lookups can reach the content set by
    // setContentView; it must therefore run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuoutUsActivity_ViewBinding(final AuoutUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuoutUsActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvVersion = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
