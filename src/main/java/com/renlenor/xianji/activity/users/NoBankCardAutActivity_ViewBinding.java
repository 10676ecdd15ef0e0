/*
 * Connects NoBankCardAutActivity to its layout. Six views are looked up and stored in the
 * activity's fields, and only the back icon gets a listener, which calls the activity's
 * no-argument onClick. unbind clears those fields and that listener, and it may run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class NoBankCardAutActivity_ViewBinding implements Unbinder {
  private NoBankCardAutActivity target;

  private View tvBackView;

  @UiThread
  public NoBankCardAutActivity_ViewBinding(NoBankCardAutActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoBankCardAutActivity_ViewBinding(final NoBankCardAutActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if tv_back is absent, and castView throws
    // if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The activity's onClick takes no arguments, so the tapped view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoBankCardAutActivity target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvText = null;
    target.ivImage = null;

    // Removing the listener releases its captured reference to the activity from the back icon.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
