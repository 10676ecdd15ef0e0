/*
 * Binds RecommendFragment to its layout, ButterKnife style: the constructor fills ten view fields
 * from source by ID, and the back icon and the right header layout get debounced listeners that
 * both forward the clicked view to onClick(View). Those two views are kept so unbind() can detach
 * their listeners after nulling every field; unbind() works only once.
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MyView.BinnerViewPager;
import com.renlenor.xianji.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null makes a second unbind() throw.
   */
  private RecommendFragment target;

  /**
   * Kept with rlRightView so the listeners can be removed after the fragment's own fields are
   * cleared.
   */
  private View ivBackView;

  private View rlRightView;

  /**
   * Each listed ID must exist in source with a compatible type, or binding throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped, so the same View is cast into the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.tvIndexRight = Utils.findRequiredViewAsType(source, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    // Both clickable views call the same onClick, so the fragment must branch on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", BinnerViewPager.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvLaba = Utils.findRequiredViewAsType(source, R.id.tv_laba, "field 'tvLaba'", TextView.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvIndexHead = null;
    target.tvIndexRight = null;
    target.tvSmsTips = null;
    target.rlRight = null;
    target.rlIndexHead = null;
    target.ivBanner = null;
    target.lvList = null;
    target.tvLaba = null;
    target.pullRefresh = null;

    // Removing the listeners stops the views from calling back into the released fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
