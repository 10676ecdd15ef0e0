/*
 * Wires LittltReportActivity's annotated fields to the views in its layout. When only the activity
 * is given, it searches the window's decor view. The back and submit buttons both call into
 * onClick(View) through debounced listeners, and onClick switches on the view id. Both views are
 * kept so their listeners can be removed later. Each lookup throws if the id is missing or the
 * view type differs from the field. unbind nulls every bound field and both listeners. It throws
 * IllegalStateException on a second call, because target is already null by then.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

import view.MyGridView;

public class LittltReportActivity_ViewBinding implements Unbinder {
  private LittltReportActivity target;

  private View tvBackView;

  private View btnCommintView;

  @UiThread
  public LittltReportActivity_ViewBinding(LittltReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittltReportActivity_ViewBinding(final LittltReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, so onClick can tell back from submit by its id.
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    target.tvTipsNumber = Utils.findRequiredViewAsType(source, R.id.tv_tips_number, "field 'tvTipsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gdProbrom is typed as MyGridView, so the layout view must be that class and not just any
    // GridView.
    target.gdProbrom = Utils.findRequiredViewAsType(source, R.id.gd_probrom, "field 'gdProbrom'", MyGridView.class);
    target.gdGirdView = Utils.findRequiredViewAsType(source, R.id.gd_girdView, "field 'gdGirdView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittltReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtText = null;
    target.tvTipsNumber = null;
    target.btnCommint = null;
    target.gdProbrom = null;
    target.gdGirdView = null;

    // Listeners are removed so these views no longer call into the released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
