/*
 * Binds RemoveBanFragment's commit button, ButterKnife style, and forwards its debounced clicks to
 * the fragment's no-argument onClick. The button view is kept so unbind() can remove the listener;
 * unbind() then clears the field and throws if called a second time.
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class RemoveBanFragment_ViewBinding implements Unbinder {
  private RemoveBanFragment target;

  private View btnCommintView;

  @UiThread
  public RemoveBanFragment_ViewBinding(final RemoveBanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    // Debounced, so rapid repeated taps do not switch fragments several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no arguments, so the clicked view is discarded.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveBanFragment target = this.target;
    // A second unbind() fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommint = null;

    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
