/*
 * Fills GetPhoneNumberActivity's @BindView fields from its layout and sends clicks on the back
 * button and the three carrier tabs to its onClick. Each field is looked up in source as a
 * required view and cast to its declared type. The four clickable views are also kept in fields so
 * unbind can detach their listeners. unbind nulls every field on the activity, then removes the
 * listeners, and can run only once.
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

import view.MyViewPager;

public class GetPhoneNumberActivity_ViewBinding implements Unbinder {
  private GetPhoneNumberActivity target;

  /**
   * Holds the tv_back view; the next three fields hold tv_yidong, tv_liantong and tv_dianxin, and
   * all four are read only by unbind.
   */
  private View view2131165814;

  private View view2131166030;

  private View view2131165905;

  private View view2131165848;

  @UiThread
  public GetPhoneNumberActivity_ViewBinding(GetPhoneNumberActivity target) {
    // Binds against the decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPhoneNumberActivity_ViewBinding(final GetPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // Every clickable view forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yidong, "field 'tvYidong' and method 'onClick'");
    target.tvYidong = Utils.castView(view, R.id.tv_yidong, "field 'tvYidong'", TextView.class);
    view2131166030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liantong, "field 'tvLiantong' and method 'onClick'");
    target.tvLiantong = Utils.castView(view, R.id.tv_liantong, "field 'tvLiantong'", TextView.class);
    view2131165905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianxin, "field 'tvDianxin' and method 'onClick'");
    target.tvDianxin = Utils.castView(view, R.id.tv_dianxin, "field 'tvDianxin'", TextView.class);
    view2131165848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener here; page changes are handled in the activity's initUI.
    target.mvViewPager = Utils.findRequiredViewAsType(source, R.id.mv_viewPager, "field 'mvViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPhoneNumberActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvYidong = null;
    target.tvLiantong = null;
    target.tvDianxin = null;
    target.mvViewPager = null;

    // Listeners are removed through the saved view fields, since the activity's fields were just
    // set to null.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131166030.setOnClickListener(null);
    view2131166030 = null;
    view2131165905.setOnClickListener(null);
    view2131165905 = null;
    view2131165848.setOnClickListener(null);
    view2131165848 = null;
  }
}
