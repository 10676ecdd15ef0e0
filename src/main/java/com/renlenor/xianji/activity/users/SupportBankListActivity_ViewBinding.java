/*
 * Connects a SupportBankListActivity to its layout. It stores four views in the activity's fields
 * and gives the back text a listener that calls the activity's no-argument onClick. unbind clears
 * both and may run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

import view.MyGridView;

public class SupportBankListActivity_ViewBinding implements Unbinder {
  private SupportBankListActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131165814;

  @UiThread
  public SupportBankListActivity_ViewBinding(SupportBankListActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportBankListActivity_ViewBinding(final SupportBankListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing, or through castView if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131165814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvIndexHead = Utils.findRequiredViewAsType(source, R.id.tv_index_head, "field 'tvIndexHead'", TextView.class);
    target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", RelativeLayout.class);
    target.gdGridView = Utils.findRequiredViewAsType(source, R.id.gd_gridView, "field 'gdGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later call throw before it touches the cleared fields.
    this.target = null;

    target.tvBack = null;
    target.tvIndexHead = null;
    target.rlIndexHead = null;
    target.gdGridView = null;

    view2131165814.setOnClickListener(null);
    view2131165814 = null;
  }
}
