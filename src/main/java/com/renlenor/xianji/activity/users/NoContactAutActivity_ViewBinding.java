/*
 * Binds NoContactAutActivity's six view fields by id and wires only the back icon to its
 * no-argument onClick. If a required view is missing or has the wrong type, the lookup fails at
 * construction. The clickable view is kept so that unbind can remove its listener, and unbind also
 * nulls every bound field.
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

public class NoContactAutActivity_ViewBinding implements Unbinder {
  private NoContactAutActivity target;

  /**
   * Kept only so that unbind can detach the back icon's listener.
   */
  private View view2131165814;

  @UiThread
  public NoContactAutActivity_ViewBinding(NoContactAutActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoContactAutActivity_ViewBinding(final NoContactAutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // The debouncing listener drops rapid repeat taps, and the tap is forwarded to onClick without
    // the view because the activity's handler takes no argument.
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
    NoContactAutActivity target = this.target;
    // Guards against a second unbind: target is null after the first call, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvText = null;
    target.ivImage = null;

    view2131165814.setOnClickListener(null);
    view2131165814 = null;
  }
}
