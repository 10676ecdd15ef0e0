/*
 * Binds SmallSecretaryFragment's list, empty-state tip and refresh container to views found by id
 * in the source layout, and unbind undoes this by nulling the fields and dropping the fragment
 * reference.
 */
package com.renlenor.xianji.activity.index.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

import view.MyListView;

public class SmallSecretaryFragment_ViewBinding implements Unbinder {
  private SmallSecretaryFragment target;

  @UiThread
  public SmallSecretaryFragment_ViewBinding(SmallSecretaryFragment target, View source) {
    this.target = target;

    // Lookups happen on the UI thread at bind time; a missing id or wrong view type stops here
    // with an exception naming the field.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallSecretaryFragment target = this.target;
    // Target is read and cleared before the fields are touched, so a repeated unbind hits the
    // check above and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
  }
}
