/*
 * Binds ChannelListActivity's back button, header views and pull-to-refresh list from a root view
 * into the activity's fields, and routes back-button clicks to its no-argument onClick. unbind()
 * clears the fields and the one listener, and may be called only once.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.R;

public class ChannelListActivity_ViewBinding implements Unbinder {
  private ChannelListActivity target;

  private View tvBackView;

  @UiThread
  public ChannelListActivity_ViewBinding(ChannelListActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelListActivity_ViewBinding(ChannelListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debounced listener ignores the clicked view because the target's onClick takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvIndexHead = null;
    target.rlIndexHead = null;
    target.lvList = null;

    // Removing the listener drops the reference to the activity that the back-button view holds
    // through it.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
