/*
 * Connects the views of a MainThreeFragment to its fields through ButterKnife's Utils lookups, and
 * sends clicks on six of those views to the fragment's single onClick. unbind then undoes both.
 * The constructor runs once with the inflated root view. It fills every field in turn, so any
 * required id missing from that layout stops the binding at that lookup. unbind may be called once
 * only: it clears the fragment fields first and then removes the six click listeners through views
 * this class keeps for itself.
 */
package com.renlenor.xianji.fragment;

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

public class MainThreeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value is how unbind recognises that the
   * bindings were already cleared.
   */
  private MainThreeFragment target;

  /**
   * These six fields keep the views that received click listeners, so unbind can detach the
   * listeners after it has set the fragment's own fields to null.
   */
  private View rlAboutUsView;
  private View rlHelpView;
  private View rlCallView;
  private View rlLianxirenView;
  private View rlShangwuQiatanView;
  private View ivBackView;

  @UiThread
  public MainThreeFragment_ViewBinding(final MainThreeFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndexHead =
        Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'",
            TextView.class);
    target.rlIndexHead =
        Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'",
            RelativeLayout.class);
    target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'",
        TextView.class);
    // The view is looked up once and used both for the typed field and for the listener; the
    // message names the field and the method so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'",
        RelativeLayout.class);
    rlAboutUsView = view;
    // Each of the six listeners forwards the clicked view to the same target.onClick, so the
    // fragment must tell the views apart itself; the debouncing base class drops a click that
    // arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onClick'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianxiren, "field 'rlLianxiren' and method 'onClick'");
    target.rlLianxiren = Utils.castView(view, R.id.rl_lianxiren, "field 'rlLianxiren'", RelativeLayout.class);
    rlLianxirenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangwu_qiatan, "field 'rlShangwuQiatan' and method 'onClick'");
    target.rlShangwuQiatan = Utils.castView(view, R.id.rl_shangwu_qiatan, "field 'rlShangwuQiatan'", RelativeLayout.class);
    rlShangwuQiatanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_userLogo, "field 'ivUserLogo'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainThreeFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexHead = null;
    target.rlIndexHead = null;
    target.tvVision = null;
    target.rlAboutUs = null;
    target.rlHelp = null;
    target.rlCall = null;
    target.rlLianxiren = null;
    target.rlShangwuQiatan = null;
    target.ivBack = null;
    target.ivUserLogo = null;
    target.tvPhoneNumber = null;

    // Listeners are removed through the stored views, not the fragment fields, because those
    // fields were set to null just above.
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    rlLianxirenView.setOnClickListener(null);
    rlLianxirenView = null;
    rlShangwuQiatanView.setOnClickListener(null);
    rlShangwuQiatanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
