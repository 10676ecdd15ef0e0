/*
 * Fills CollectInformationActivity's four header fields from a root view and sends debounced
 * back-button clicks to its onClick. unbind() nulls those fields and detaches the listener, and
 * works only once.
 */
package com.renlenor.xianji.activity.index;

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

public class CollectInformationActivity_ViewBinding implements Unbinder {
  private CollectInformationActivity target;

  private View tvBackView;

  @UiThread
  public CollectInformationActivity_ViewBinding(CollectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or holds a
   * different view class, so the layout must supply all four views.
   */
  @UiThread
  public CollectInformationActivity_ViewBinding(CollectInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // Kept apart from target.tvBack so that unbind() can still reach the view after the target's
    // fields are nulled.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the activity
    // while a repeat call hits the check.
    CollectInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;

    // Detaching the listener releases the reference to the activity that the listener captures.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
