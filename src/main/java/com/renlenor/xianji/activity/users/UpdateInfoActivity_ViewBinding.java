/*
 * Connects the views of UpdateInfoActivity's layout to that activity's fields and sends clicks on
 * eight of them to its single onClick method. Building the binder looks up every view at once,
 * checks its type and attaches the click listeners; unbind later undoes all of this. The target
 * field and the eight saved views are the state shared between the two steps, so unbind has to run
 * after construction, and it can run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept so unbind can clear its fields; null after unbind, which
   * is how a second unbind is detected.
   */
  private UpdateInfoActivity target;

  /**
   * Each of the eight fields of this kind keeps one click-bound view so unbind can remove that
   * view's listener even after the activity's field has been cleared.
   */
  private View view2131165814;

  private View view2131165738;

  private View view2131165715;

  private View view2131165703;

  private View view2131165686;

  private View view2131165415;

  private View view2131165605;

  private View view2131165416;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error tells which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // castView checks the class; a view that is not an ImageView throws here rather than later in
    // the activity.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // Kept apart from target.tvBack because unbind nulls that field before it removes listeners.
    view2131165814 = view;
    // ButterKnife's debouncing listener ignores a quick repeat tap, so two taps in a row do not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call and are not kept
    // here, because unbind only needs to null their fields.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onClick'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    view2131165738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyu, "field 'tvJiaoyu'", TextView.class);
    // All click-bound rows use the same target.onClick, so the activity tells them apart by view
    // id; a new clickable row needs a case there as well as a binding here.
    view = Utils.findRequiredView(source, R.id.rl_jiaoyu, "field 'rlJiaoyu' and method 'onClick'");
    target.rlJiaoyu = Utils.castView(view, R.id.rl_jiaoyu, "field 'rlJiaoyu'", RelativeLayout.class);
    view2131165715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hunyin, "field 'rlHunyin' and method 'onClick'");
    target.rlHunyin = Utils.castView(view, R.id.rl_hunyin, "field 'rlHunyin'", RelativeLayout.class);
    view2131165703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131165686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAddressInfo = Utils.findRequiredViewAsType(source, R.id.edt_address_info, "field 'edtAddressInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131165415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, unlike the other rows, so the layout must declare this view with
    // that class or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_local_address, "field 'llLocalAddress' and method 'onClick'");
    target.llLocalAddress = Utils.castView(view, R.id.ll_local_address, "field 'llLocalAddress'", LinearLayout.class);
    view2131165605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the eight click bindings; each one follows the same pattern of find, cast, keep,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_save_continue, "field 'btnSaveContinue' and method 'onClick'");
    target.btnSaveContinue = Utils.castView(view, R.id.btn_save_continue, "field 'btnSaveContinue'", Button.class);
    view2131165416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    UpdateInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that reads
    // them afterwards gets null.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvUserinfo = null;
    target.rlUserinfo = null;
    target.tvJiaoyu = null;
    target.rlJiaoyu = null;
    target.textView = null;
    target.tvHunyin = null;
    target.rlHunyin = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.edtAddressInfo = null;
    target.btnSave = null;
    target.llLocalAddress = null;
    target.btnSaveContinue = null;

    // Uses the saved views because the matching activity fields were nulled above; each listener
    // is removed first and the reference dropped afterwards.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165738.setOnClickListener(null);
    view2131165738 = null;
    view2131165715.setOnClickListener(null);
    view2131165715 = null;
    view2131165703.setOnClickListener(null);
    view2131165703 = null;
    view2131165686.setOnClickListener(null);
    view2131165686 = null;
    view2131165415.setOnClickListener(null);
    view2131165415 = null;
    view2131165605.setOnClickListener(null);
    view2131165605 = null;
    view2131165416.setOnClickListener(null);
    view2131165416 = null;
  }
}
