/*
 * Connects NoUserInfoActivity's annotated fields to views found by id, and routes clicks on the
 * back and commit views to its onClick. ivImage is bound as a field only and gets no listener.
 * Only the two clickable views are kept here, because only they need cleanup beyond clearing
 * fields. findRequiredView fails when an id is absent, so binding has to follow setContentView.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class NoUserInfoActivity_ViewBinding implements Unbinder {
  private NoUserInfoActivity target;

  private View tvBackView;
  private View btnCommintView;

  @UiThread
  public NoUserInfoActivity_ViewBinding(NoUserInfoActivity target) {
    // Searches the whole window from its decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoUserInfoActivity_ViewBinding(final NoUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Wrapped in DebouncingOnClickListener so rapid repeat taps run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // A required lookup, so a layout without iv_image fails at bind time instead of later.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    // The commit click goes to the same onClick as back; the activity tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoUserInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivImage = null;
    target.btnCommint = null;

    // Removing the listeners ensures a later click cannot reach the activity once its fields are
    // null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
