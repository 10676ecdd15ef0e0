/*
 * Connects ReviewStatusFragment's twenty-two annotated fields to views inside the fragment's
 * inflated layout, and routes clicks on the right header text to the fragment's no-argument
 * onClick; unbind clears every field and detaches that listener. There is no window-based
 * constructor, so the source must be the fragment's own inflated view, as passed by
 * ButterKnife.bind(this, view).
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

public class ReviewStatusFragment_ViewBinding implements Unbinder {
  private ReviewStatusFragment target;

  /**
   * Only the view with a click listener is kept here, since it is the only one unbind must detach.
   */
  private View tvIndexRightView;

  @UiThread
  public ReviewStatusFragment_ViewBinding(final ReviewStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has another type, so a layout edit that drops or retypes one of these
    // views fails at bind time.
    target.tvIvOne = Utils.findRequiredViewAsType(source, R.id.tv_iv_one, "field 'tvIvOne'", ImageView.class);
    target.tvIvTwo = Utils.findRequiredViewAsType(source, R.id.tv_iv_two, "field 'tvIvTwo'", ImageView.class);
    target.tvIvThree = Utils.findRequiredViewAsType(source, R.id.tv_iv_three, "field 'tvIvThree'", ImageView.class);
    target.llIvImg = Utils.findRequiredViewAsType(source, R.id.ll_iv_img, "field 'llIvImg'", LinearLayout.class);
    target.tvTvinfoOne = Utils.findRequiredViewAsType(source, R.id.tv_tvinfo_one, "field 'tvTvinfoOne'", TextView.class);
    target.tvTvinfoOneTime = Utils.findRequiredViewAsType(source, R.id.tv_tvinfo_one_time, "field 'tvTvinfoOneTime'", TextView.class);
    target.tvTvinfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_tvinfo_two, "field 'tvTvinfoTwo'", TextView.class);
    target.tvTvinfoThree = Utils.findRequiredViewAsType(source, R.id.tv_tvinfo_three, "field 'tvTvinfoThree'", TextView.class);
    target.ivStateOne = Utils.findRequiredViewAsType(source, R.id.iv_state_one, "field 'ivStateOne'", ImageView.class);
    target.ivStateTwo = Utils.findRequiredViewAsType(source, R.id.iv_state_two, "field 'ivStateTwo'", ImageView.class);
    target.ivSataeThree = Utils.findRequiredViewAsType(source, R.id.iv_satae_three, "field 'ivSataeThree'", ImageView.class);
    target.tvTvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_tv_state_one, "field 'tvTvStateOne'", TextView.class);
    target.tvTvStateTwo = Utils.findRequiredViewAsType(source, R.id.tv_tv_state_two, "field 'tvTvStateTwo'", TextView.class);
    target.tvTvStateThree = Utils.findRequiredViewAsType(source, R.id.tv_tv_state_three, "field 'tvTvStateThree'", TextView.class);
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
    target.tvCashMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_cash_money_time, "field 'tvCashMoneyTime'", TextView.class);
    // tv_index_right is found and cast in two steps, because the plain View is also needed for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_index_right, "field 'tvIndexRight' and method 'onClick'");
    target.tvIndexRight = Utils.castView(view, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    tvIndexRightView = view;
    // Debounced clicks go to onClick(), which takes no view argument, so every click that gets
    // through opens the message list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The view must be a PullToRefreshScrollView, which matches the ScrollView type the fragment's
    // refresh listener is declared with.
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewStatusFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIvOne = null;
    target.tvIvTwo = null;
    target.tvIvThree = null;
    target.llIvImg = null;
    target.tvTvinfoOne = null;
    target.tvTvinfoOneTime = null;
    target.tvTvinfoTwo = null;
    target.tvTvinfoThree = null;
    target.ivStateOne = null;
    target.ivStateTwo = null;
    target.ivSataeThree = null;
    target.tvTvStateOne = null;
    target.tvTvStateTwo = null;
    target.tvTvStateThree = null;
    target.tvIndexHead = null;
    target.rlIndexHead = null;
    target.tvStatusTime = null;
    target.tvCashMoneyTime = null;
    target.tvIndexRight = null;
    // After this, the fragment's getStatusBean sees a null pullRefresh and ignores late presenter
    // results.
    target.pullRefresh = null;
    target.tvSmsTips = null;
    target.rlRight = null;

    tvIndexRightView.setOnClickListener(null);
    tvIndexRightView = null;
  }
}
