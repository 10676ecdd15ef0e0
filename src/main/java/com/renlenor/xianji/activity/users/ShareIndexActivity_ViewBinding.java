/*
 * Connects a ShareIndexActivity to its layout. Each view is found under a root, type-checked and
 * stored in the activity. The back icon, code row, invitee row and share button also get listeners
 * that call its onClick(View). Those four views are kept in the viewNNN fields so unbind can
 * detach their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class ShareIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled first in unbind, which throws if it finds it already
   * null.
   */
  private ShareIndexActivity target;

  private View view2131165814;

  private View view2131165713;

  private View view2131165419;

  private View view2131165714;

  @UiThread
  public ShareIndexActivity_ViewBinding(ShareIndexActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareIndexActivity_ViewBinding(final ShareIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, and castView
    // throws if the view is not an ImageView. Layout and field type must therefore agree.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // Each listener forwards to target.onClick, which tells the four sources apart by view id; the
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept for unbind.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.tvInvateCode = Utils.findRequiredViewAsType(source, R.id.tv_invate_code, "field 'tvInvateCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invate_code, "field 'rlInvateCode' and method 'onClick'");
    target.rlInvateCode = Utils.castView(view, R.id.rl_invate_code, "field 'rlInvateCode'", RelativeLayout.class);
    view2131165713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvateNumber = Utils.findRequiredViewAsType(source, R.id.tv_invate_number, "field 'tvInvateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invate_number, "field 'rlInvateNumber' and method 'onClick'");
    target.rlInvateNumber = Utils.castView(view, R.id.rl_invate_number, "field 'rlInvateNumber'", RelativeLayout.class);
    view2131165714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view2131165419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'wvWebView'", WebView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIndexActivity target = this.target;
    // Guards against a second call, since the first one has already cleared the fields and
    // listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.tvInvateCode = null;
    target.rlInvateCode = null;
    target.tvInvateNumber = null;
    target.rlInvateNumber = null;
    target.btnShare = null;
    target.wvWebView = null;
    target.ivBg = null;

    // Clearing the listeners stops the views from keeping the activity reachable through them.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165713.setOnClickListener(null);
    view2131165713 = null;
    view2131165714.setOnClickListener(null);
    view2131165714 = null;
    view2131165419.setOnClickListener(null);
    view2131165419 = null;
  }
}
