/*
 * Butter Knife binder for ContactInformationActivity. It looks up every @BindView field the
 * activity declares and casts each one to its declared widget type. The four clickable views (back
 * arrow, both relation rows, submit button) get a debounced listener that passes the clicked view
 * to onClick, which branches on its id. Those views are also kept in private fields, because
 * unbind nulls the activity's fields first and still needs them to detach the listeners. Binding
 * must happen after the layout is set, and unbind works only once.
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

public class ContactInformationActivity_ViewBinding implements Unbinder {
  private ContactInformationActivity target;

  private View tvBackView;

  private View rlRelationOneView;

  private View rlRelationTwoView;

  private View btnCommintView;

  @UiThread
  public ContactInformationActivity_ViewBinding(ContactInformationActivity target) {
    // Delegates with the decor view, the root that holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInformationActivity_ViewBinding(final ContactInformationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, so the same View can be kept for
    // its listener. Views without a listener use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch on view id tell the four clicks apart.
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relation_one, "field 'rlRelationOne' and method 'onClick'");
    target.rlRelationOne = Utils.castView(view, R.id.rl_relation_one, "field 'rlRelationOne'", RelativeLayout.class);
    rlRelationOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Contact one's label, name and phone are only read or written by the activity, so they get no
    // listener here.
    target.tvRelationOne = Utils.findRequiredViewAsType(source, R.id.tv_relation_one, "field 'tvRelationOne'", TextView.class);
    target.edtNameOne = Utils.findRequiredViewAsType(source, R.id.edt_name_one, "field 'edtNameOne'", EditText.class);
    target.edtPhoneOne = Utils.findRequiredViewAsType(source, R.id.edt_phone_one, "field 'edtPhoneOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_relation_two, "field 'rlRelationTwo' and method 'onClick'");
    target.rlRelationTwo = Utils.castView(view, R.id.rl_relation_two, "field 'rlRelationTwo'", RelativeLayout.class);
    rlRelationTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelationTwo = Utils.findRequiredViewAsType(source, R.id.tv_relation_two, "field 'tvRelationTwo'", TextView.class);
    target.edtNameTwo = Utils.findRequiredViewAsType(source, R.id.edt_name_two, "field 'edtNameTwo'", EditText.class);
    target.edtPhoneTwo = Utils.findRequiredViewAsType(source, R.id.edt_phone_two, "field 'edtPhoneTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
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
    ContactInformationActivity target = this.target;
    // The first unbind sets target to null, so a second call fails fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.rlRelationOne = null;
    target.tvRelationOne = null;
    target.edtNameOne = null;
    target.edtPhoneOne = null;
    target.rlRelationTwo = null;
    target.tvRelationTwo = null;
    target.edtNameTwo = null;
    target.edtPhoneTwo = null;
    target.btnCommint = null;

    // Listeners are removed after the fields are cleared, using the saved view references.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlRelationOneView.setOnClickListener(null);
    rlRelationOneView = null;
    rlRelationTwoView.setOnClickListener(null);
    rlRelationTwoView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
  }
}
