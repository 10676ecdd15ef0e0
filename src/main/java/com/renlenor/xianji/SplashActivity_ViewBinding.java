/*
 * Binds SplashActivity's views by id. The tip text and the image get click listeners that forward
 * to SplashActivity.onClick, and the other three views are only assigned. unbind clears every
 * bound field and removes both listeners, and a second call throws IllegalStateException.
 */
package com.renlenor.xianji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131166003;

  private View view2131165543;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // SplashActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onClick'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Kept so that unbind can remove this view's click listener.
    view2131166003 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131165543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only have their fields set, with no listeners.
    target.ivBinnerText = Utils.findRequiredViewAsType(source, R.id.iv_binner_text, "field 'ivBinnerText'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled on the first call, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivImage = null;
    target.ivBinnerText = null;
    target.ivLogo = null;
    target.tvCompanyName = null;

    // Listeners are removed so the views no longer reference the old target.
    view2131166003.setOnClickListener(null);
    view2131166003 = null;
    view2131165543.setOnClickListener(null);
    view2131165543 = null;
  }
}
