/*
 * Connects InvitationListActivity's annotated fields to views in its layout and sends back-button
 * taps to its onClick. The one-argument constructor searches the activity window's decor view, and
 * each lookup throws if the id is missing or the view has the wrong type. unbind nulls those
 * fields and detaches the click listener, so it can run only once.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.R;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  private View tvBackView;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // The back view is kept so unbind can remove its listener. DebouncingOnClickListener filters
    // out rapid repeated taps before calling onClick.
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
    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'lvListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.lvListView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
