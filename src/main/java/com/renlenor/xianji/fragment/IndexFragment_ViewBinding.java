/*
 * Binds IndexFragment's view fields to layout views by id and routes clicks on rl_right and
 * btn_continue to the fragment's onClick through debouncing listeners. unbind undoes all of this
 * once, clearing the fields and removing both listeners.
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

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept so unbind can remove the click listener from the rl_right view; the next field does the
   * same for btn_continue.
   */
  private View view2131165729;

  private View view2131165404;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has another
   * type, so the layout must contain every bound id.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.tvIndexRight = Utils.findRequiredViewAsType(source, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view2131165729 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together before forwarding to
    // the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.ivIndexPhoneImg = Utils.findRequiredViewAsType(source, R.id.iv_index_phone_img, "field 'ivIndexPhoneImg'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvPhoneMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_phone_memory_size, "field 'tvPhoneMemorySize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view2131165404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can succeed only once: target is cleared first, so a second call throws IllegalStateException.
   * The view fields are nulled so the fragment no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexHead = null;
    target.tvIndexRight = null;
    target.tvSmsTips = null;
    target.rlRight = null;
    target.pullRefresh = null;
    target.rlIndexHead = null;
    target.ivIndexPhoneImg = null;
    target.tvPhoneName = null;
    target.tvPhoneMemorySize = null;
    target.btnContinue = null;

    view2131165729.setOnClickListener(null);
    view2131165729 = null;
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
  }
}
