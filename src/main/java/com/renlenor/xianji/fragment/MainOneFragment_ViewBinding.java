/*
 * Wires the views of a MainOneFragment layout into that fragment's fields and routes taps on three
 * of them to the fragment's click handlers. The constructor looks up each required view in the
 * source tree, casts it, stores it on the target and keeps its own reference to each clickable
 * view. unbind later clears the target's fields and detaches those listeners. unbind can succeed
 * only once, because a second call finds the target already cleared and throws.
 */
package com.renlenor.xianji.fragment;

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

import com.renlenor.xianji.MyView.BinnerViewPager;
import com.renlenor.xianji.R;

import view.MarqueeView;

public class MainOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings have already been
   * cleared.
   */
  private MainOneFragment target;

  /**
   * These own references to the clickable views let unbind detach their listeners after the
   * target's fields have been nulled.
   */
  private View btnContinueView;
  private View tvIndexRightView;
  private View ivBackView;

  @UiThread
  public MainOneFragment_ViewBinding(final MainOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent or the view has
    // another type, so a layout missing any of these views stops binding at that point.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // The debouncing listener collapses rapid repeat taps into one dispatch to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_index_right, "field 'tvIndexRight' and method 'onClick'");
    target.tvIndexRight = Utils.castView(view, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    tvIndexRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.mvBanner = Utils.findRequiredViewAsType(source, R.id.mv_banner, "field 'mvBanner'", MarqueeView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", BinnerViewPager.class);
    // Unlike the other two clickable views, ivBack is routed to the fragment's no-argument
    // onClick, so its handler never receives the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOneFragment target = this.target;
    // The guard makes a repeated unbind fail right away instead of failing later on listener views
    // that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.btnContinue = null;
    target.tvIndexHead = null;
    target.tvIndexRight = null;
    target.rlIndexHead = null;
    target.tvSmsTips = null;
    target.rlRight = null;
    target.mvBanner = null;
    target.ivBanner = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvIndexRightView.setOnClickListener(null);
    tvIndexRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
