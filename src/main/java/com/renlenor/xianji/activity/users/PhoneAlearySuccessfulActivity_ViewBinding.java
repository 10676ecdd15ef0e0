/*
 * Connects PhoneAlearySuccessfulActivity to its layout. Each required view is found by id, cast
 * and stored in the activity's field, and only the back view gets a debounced listener, which
 * calls the no-argument onClick. unbind clears those fields and the listener, and throws if called
 * a second time.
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

public class PhoneAlearySuccessfulActivity_ViewBinding implements Unbinder {
  private PhoneAlearySuccessfulActivity target;

  /**
   * Kept so unbind can remove the back listener after the activity's field has been nulled.
   */
  private View tvBackView;

  @UiThread
  public PhoneAlearySuccessfulActivity_ViewBinding(PhoneAlearySuccessfulActivity target) {
    // Searches from the decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAlearySuccessfulActivity_ViewBinding(final PhoneAlearySuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no parameter, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAlearySuccessfulActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvPhoneName = null;
    target.ivIcon = null;
    target.tvState = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
