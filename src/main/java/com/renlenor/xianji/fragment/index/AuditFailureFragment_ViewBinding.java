/*
 * Connects an AuditFailureFragment to its layout: the constructor finds nine views by id in
 * `source`, casts each to its field type and assigns it. Two of them, the header's right-hand area
 * and the submit button, also get a click listener that calls the fragment's `onClick(View)`.
 * `unbind()` reverses this once, clearing the fields and detaching both listeners, and a second
 * call throws.
 */
package com.renlenor.xianji.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.R;

public class AuditFailureFragment_ViewBinding implements Unbinder {
  private AuditFailureFragment target;

  /**
   * References to the two clickable views, kept so `unbind()` can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View rlRightClickView;

  private View btnCommintClickView;

  /**
   * Any id missing from `source`, or bound to a view of another class, makes this lookup throw
   * while the fragment is being created.
   */
  @UiThread
  public AuditFailureFragment_ViewBinding(final AuditFailureFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndexRight = Utils.findRequiredViewAsType(source, R.id.tv_index_right, "field 'tvIndexRight'", TextView.class);
    target.tvSmsTips = Utils.findRequiredViewAsType(source, R.id.tv_sms_tips, "field 'tvSmsTips'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullToRefreshListView.class);
    // This view needs both a field and a click method, so it is found first, then cast and given a
    // listener that forwards the view itself for id dispatch.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShowImg1 = Utils.findRequiredViewAsType(source, R.id.ll_show_img1, "field 'llShowImg1'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llShowImg2 = Utils.findRequiredViewAsType(source, R.id.ll_show_img2, "field 'llShowImg2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header title is bound but no code in the fragment writes to it.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
  }

  /**
   * Guards against double unbinding by nulling `target` before clearing anything, so a repeat call
   * hits the exception instead of a null dereference.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditFailureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexRight = null;
    target.tvSmsTips = null;
    target.lvList = null;
    target.rlRight = null;
    target.llShowImg1 = null;
    target.tvTime = null;
    target.llShowImg2 = null;
    target.btnCommint = null;
    target.tvHeadName = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the fragment.
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    btnCommintClickView.setOnClickListener(null);
    btnCommintClickView = null;
  }
}
