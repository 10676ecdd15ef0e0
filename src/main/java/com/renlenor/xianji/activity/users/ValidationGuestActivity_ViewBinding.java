/*
 * Connects the @BindView fields and the back-button handler of ValidationGuestActivity to the
 * views in its layout, and clears them again in unbind. The constructor looks up each view by id
 * under the given root and fails at once when a required id is absent. It keeps tvBackView in its
 * own field so the listener can still be removed after the target's fields have been nulled.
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

import com.renlenor.xianji.MyView.GesturesView;
import com.renlenor.xianji.R;

public class ValidationGuestActivity_ViewBinding implements Unbinder {
  private ValidationGuestActivity target;

  private View tvBackView;

  @UiThread
  public ValidationGuestActivity_ViewBinding(ValidationGuestActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationGuestActivity_ViewBinding(final ValidationGuestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Forwards taps to the activity's no-argument onClick, which finishes the activity. The
    // debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.mGtsView = Utils.findRequiredViewAsType(source, R.id.mGtsView, "field 'mGtsView'", GesturesView.class);
    target.multiTvTokenTimeHint = Utils.findRequiredViewAsType(source, R.id.multi_tv_token_time_hint, "field 'multiTvTokenTimeHint'", TextView.class);
    target.mPassWordView = Utils.findRequiredViewAsType(source, R.id.mPassWordView, "field 'mPassWordView'", GesturesView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationGuestActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.mGtsView = null;
    target.multiTvTokenTimeHint = null;
    target.mPassWordView = null;
    target.tvJump = null;

    // Uses the saved tvBackView because target.tvBack was already cleared above. Removing the
    // listener drops the listener's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
