/*
 * Connects AnnouncementFragment to its layout: the constructor assigns lvList, llNoMessageTips and
 * pullRefresh from the given source view, checking each id and type, and unbind sets them back to
 * null and forgets the fragment.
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

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  @UiThread
  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error, so a missing or mistyped view reports which
    // field failed.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.llNoMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_no_message_tips, "field 'llNoMessageTips'", LinearLayout.class);
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementFragment target = this.target;
    // Throws on a second call, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.llNoMessageTips = null;
    target.pullRefresh = null;
  }
}
