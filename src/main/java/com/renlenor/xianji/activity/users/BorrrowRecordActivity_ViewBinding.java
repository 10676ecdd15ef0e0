/*
 * Butter Knife binder for BorrrowRecordActivity. It finds the back arrow in a view tree, stores it
 * in the activity's tvBack field, and wires a debounced listener to the activity's onClick. unbind
 * nulls the field, removes the listener, and throws if called again.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class BorrrowRecordActivity_ViewBinding implements Unbinder {
  private BorrrowRecordActivity target;

  private View tvBackView;

  @UiThread
  public BorrrowRecordActivity_ViewBinding(BorrrowRecordActivity target) {
    // Uses the window decor view as the search root, so binding can only succeed after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrrowRecordActivity_ViewBinding(final BorrrowRecordActivity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrrowRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;

    // The listener holds target, so clearing it breaks the link from the view back to the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
