/*
 * Connects MyDebitCardActivity's eight annotated fields to views found in its layout and sends
 * taps on the header back icon and the bottom back button to its onClick. Views that only show
 * data are looked up and cast in one step, while the two clickable ones are found, cast, stored
 * and given a listener. unbind reverses all of this and may run only once.
 */
package com.renlenor.xianji.activity.users;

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

public class MyDebitCardActivity_ViewBinding implements Unbinder {
  private MyDebitCardActivity target;

  /**
   * Keeps the tv_back view for unbind; its listener holds the target, so detaching it drops that
   * reference.
   */
  private View view2131165814;

  /**
   * Same role for the btn_back view.
   */
  private View view2131165400;

  @UiThread
  public MyDebitCardActivity_ViewBinding(MyDebitCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDebitCardActivity_ViewBinding(final MyDebitCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    view2131165814 = view;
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
    target.edtBelongsToTheBank = Utils.findRequiredViewAsType(source, R.id.edt_belongs_to_the_bank, "field 'edtBelongsToTheBank'", EditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    // As with tv_back, a btn_back id absent from the layout makes binding throw with a message
    // naming the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131165400 = view;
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
    // Clears target first so a repeat call throws IllegalStateException, then nulls every bound
    // field and detaches both click listeners.
    MyDebitCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.edtName = null;
    target.edtBelongsToTheBank = null;
    target.edtCardNumber = null;
    target.btnBack = null;

    view2131165814.setOnClickListener(null);
    view2131165814 = null;
    view2131165400.setOnClickListener(null);
    view2131165400 = null;
  }
}
