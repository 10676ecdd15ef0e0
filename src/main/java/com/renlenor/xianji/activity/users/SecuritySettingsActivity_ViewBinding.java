/*
 * Binds the security settings layout to a SecuritySettingsActivity's fields. It forwards taps on
 * the back icon, the update-password row, the reset-gesture row, the logout button and the gesture
 * icon to the activity's onClick. Views are found by id under a root view and cast to each field's
 * type. The five clickable views are kept in fields so that unbind can remove their listeners.
 * Build one binding per layout, and call unbind only once.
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

public class SecuritySettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value means the bindings were already cleared.
   */
  private SecuritySettingsActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set up in the
   * constructor.
   */
  private View view2131165814;

  private View view2131165737;

  private View view2131165728;

  private View view2131165414;

  private View view2131165533;

  @UiThread
  public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
    // Finds views under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when tv_back is missing. The quoted text only names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // Debounced listener: quick repeat taps are filtered out before onClick, which dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "field 'rlUpdatePwd' and method 'onClick'");
    target.rlUpdatePwd = Utils.castView(view, R.id.rl_update_pwd, "field 'rlUpdatePwd'", RelativeLayout.class);
    view2131165737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlUpdateGuestPwd is bound without a listener, so taps on that row are never sent to onClick.
    target.rlUpdateGuestPwd = Utils.findRequiredViewAsType(source, R.id.rl_update_guest_pwd, "field 'rlUpdateGuestPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_rest_guest_pwd, "field 'rlRestGuestPwd' and method 'onClick'");
    target.rlRestGuestPwd = Utils.castView(view, R.id.rl_rest_guest_pwd, "field 'rlRestGuestPwd'", RelativeLayout.class);
    view2131165728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_safe_exit, "field 'btnSafeExit' and method 'onClick'");
    target.btnSafeExit = Utils.castView(view, R.id.btn_safe_exit, "field 'btnSafeExit'", Button.class);
    view2131165414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guest, "field 'ivGuest' and method 'onClick'");
    target.ivGuest = Utils.castView(view, R.id.iv_guest, "field 'ivGuest'", ImageView.class);
    view2131165533 = view;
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
    SecuritySettingsActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.rlUpdatePwd = null;
    target.rlUpdateGuestPwd = null;
    target.rlRestGuestPwd = null;
    target.btnSafeExit = null;
    target.ivGuest = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165737.setOnClickListener(null);
    view2131165737 = null;
    view2131165728.setOnClickListener(null);
    view2131165728 = null;
    view2131165414.setOnClickListener(null);
    view2131165414 = null;
    view2131165533.setOnClickListener(null);
    view2131165533 = null;
  }
}
