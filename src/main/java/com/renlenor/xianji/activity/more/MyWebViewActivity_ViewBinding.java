/*
 * Butter Knife binder for MyWebViewActivity. It finds the back arrow, header text, progress bar
 * and BridgeWebView in a view tree, writes them into the activity's fields, and routes back-arrow
 * clicks to onClick. The required-view lookups fail at bind time if an id is absent or of the
 * wrong type, rather than later on use. unbind may run only once; it nulls the fields and detaches
 * the listener.
 */
package com.renlenor.xianji.activity.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renlenor.xianji.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the fields
   * are cleared.
   */
  private View tvBackView;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Clicks go to onClick, which calls onBackPressed, so each debounced tap steps back at most
    // one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'wvWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.pbProgress = null;
    target.wvWebView = null;

    // Removing the listener drops its reference to target, so the view no longer points back to
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
