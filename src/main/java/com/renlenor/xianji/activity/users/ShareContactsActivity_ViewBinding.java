/*
 * Connects a ShareContactsActivity to its layout. The constructor finds each view under a root,
 * checks its type and stores it in the activity's field. Five of those views also get a click
 * listener that calls the activity's onClick(View). Those five are kept in the viewNNN fields as
 * well, because unbind needs them to detach the listeners after it has cleared the activity's
 * fields. unbind may run only once per binding.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.MyView.SideTouchBar;
import com.renlenor.xianji.R;

public class ShareContactsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private ShareContactsActivity target;

  /**
   * Each viewNNN field keeps one clickable view, here the close icon, only so unbind can remove
   * its listener.
   */
  private View view2131165524;

  private View view2131165811;

  private View view2131165420;

  private View view2131165613;

  private View view2131165825;

  @UiThread
  public ShareContactsActivity_ViewBinding(ShareContactsActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or the required
    // lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareContactsActivity_ViewBinding(final ShareContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView throws if the view is not a TextView. A mismatched layout therefore fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    view2131165811 = view;
    // All five listeners call the same target.onClick, which must branch on the clicked view's id;
    // the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call and are not kept locally, because
    // unbind has nothing to detach from them.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131165524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131165613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.lvListContact = Utils.findRequiredViewAsType(source, R.id.lv_list_contact, "field 'lvListContact'", ListView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideTouchBar.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancal_search, "field 'tvCancalSearch' and method 'onClick'");
    target.tvCancalSearch = Utils.castView(view, R.id.tv_cancal_search, "field 'tvCancalSearch'", TextView.class);
    view2131165825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_send, "field 'btnSmsSend' and method 'onClick'");
    target.btnSmsSend = Utils.castView(view, R.id.btn_sms_send, "field 'btnSmsSend'", Button.class);
    view2131165420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottomSms = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sms, "field 'rlBottomSms'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing anything makes a repeat call throw instead of running on
    // an activity that is already cleared.
    ShareContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllSelect = null;
    target.tvHeadName = null;
    target.ivClose = null;
    target.edtSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
    target.lvListContact = null;
    target.sidrbar = null;
    target.rlHead = null;
    target.llGroup = null;
    target.tvCancalSearch = null;
    target.tvSms = null;
    target.btnSmsSend = null;
    target.rlBottomSms = null;

    // Detaching each listener leaves no view holding a reference back to the activity through it.
    view2131165811.setOnClickListener(null);
    view2131165811 = null;
    view2131165524.setOnClickListener(null);
    view2131165524 = null;
    view2131165613.setOnClickListener(null);
    view2131165613 = null;
    view2131165825.setOnClickListener(null);
    view2131165825 = null;
    view2131165420.setOnClickListener(null);
    view2131165420 = null;
  }
}
