/*
 * Binds the views of NoRealNameAddBankActivity's layout to the activity's fields and sends clicks
 * on three of them to its onClick method, and unbind undoes all of it. The constructor looks up
 * each id under a root view, the window's decor view by default, and checks that each view has the
 * field's type. It keeps the three clickable views in its own fields so that unbind can detach
 * their listeners later. unbind can run only once: a second call finds target already null and
 * throws.
 */
package com.renlenor.xianji.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class NoRealNameAddBankActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a repeated call.
   */
  private NoRealNameAddBankActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields do the same for
   * the save button and the more-bank image.
   */
  private View view2131165814;

  private View view2131165415;

  private View view2131165564;

  @UiThread
  public NoRealNameAddBankActivity_ViewBinding(NoRealNameAddBankActivity target) {
    // The decor view is the search root, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoRealNameAddBankActivity_ViewBinding(final NoRealNameAddBankActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing instead of returning
    // null; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
    // A debouncing listener, so a burst of rapid taps is not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdcardNumber = Utils.findRequiredViewAsType(source, R.id.edt_idcard_number, "field 'edtIdcardNumber'", EditText.class);
    target.ivDeleteCardNumber = Utils.findRequiredViewAsType(source, R.id.iv_delete_card_number, "field 'ivDeleteCardNumber'", ImageView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    target.ivDeleteBankNumber = Utils.findRequiredViewAsType(source, R.id.iv_delete_bank_number, "field 'ivDeleteBankNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131165415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_bank, "field 'ivMoreBank' and method 'onClick'");
    target.ivMoreBank = Utils.castView(view, R.id.iv_more_bank, "field 'ivMoreBank'", ImageView.class);
    view2131165564 = view;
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
    NoRealNameAddBankActivity target = this.target;
    // The target is captured and cleared first, so the bindings are released once and any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtName = null;
    target.edtIdcardNumber = null;
    target.ivDeleteCardNumber = null;
    target.rlBank = null;
    target.edtCardNumber = null;
    target.ivDeleteBankNumber = null;
    target.btnSave = null;
    target.ivMoreBank = null;

    // The listeners are detached, then the view references are dropped so this binding no longer
    // holds the views.
    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165415.setOnClickListener(null);
    view2131165415 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;
  }
}
