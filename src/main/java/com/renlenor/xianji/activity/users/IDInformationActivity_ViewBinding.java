/*
 * Wires the activity's @BindView fields and its @OnClick handler. The constructor looks up each
 * view by id in the source view, casts it, stores it in the activity's package-private field, and
 * for the five clickable views installs a debouncing listener that forwards to target.onClick.
 * References to those five views are kept so unbind can detach their listeners. unbind nulls every
 * field and listener and may run only once.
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

public class IDInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private IDInformationActivity target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View tvBackView;
  private View ivCaramerFontView;
  private View ivCaramerBackView;
  private View btnSaveView;
  private View ivInputView;

  /**
   * Uses the window's decor view as the root searched for ids, so it must run after
   * setContentView, as the activity's onCreate does.
   */
  @UiThread
  public IDInformationActivity_ViewBinding(IDInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDInformationActivity_ViewBinding(final IDInformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both the field assignment and a listener.
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView fails if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Save or the camera
    // image reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvFont1 = Utils.findRequiredViewAsType(source, R.id.tv_font_1, "field 'tvFont1'", TextView.class);
    // Bound as a plain View, so no cast or type check is made.
    target.viewFontGround = Utils.findRequiredView(source, R.id.view_font_ground, "field 'viewFontGround'");
    view = Utils.findRequiredView(source, R.id.iv_caramer_font, "field 'ivCaramerFont' and method 'onClick'");
    target.ivCaramerFont = Utils.castView(view, R.id.iv_caramer_font, "field 'ivCaramerFont'", ImageView.class);
    ivCaramerFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBackgroundCard1 = Utils.findRequiredViewAsType(source, R.id.rl_background_card1, "field 'rlBackgroundCard1'", RelativeLayout.class);
    target.tvFont2 = Utils.findRequiredViewAsType(source, R.id.tv_font_2, "field 'tvFont2'", TextView.class);
    target.viewFontGround2 = Utils.findRequiredView(source, R.id.view_font_ground2, "field 'viewFontGround2'");
    view = Utils.findRequiredView(source, R.id.iv_caramer_back, "field 'ivCaramerBack' and method 'onClick'");
    target.ivCaramerBack = Utils.castView(view, R.id.iv_caramer_back, "field 'ivCaramerBack'", ImageView.class);
    ivCaramerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBackgroundCard2 = Utils.findRequiredViewAsType(source, R.id.rl_background_card2, "field 'rlBackgroundCard2'", RelativeLayout.class);
    // Must be an EditText because the activity toggles its editing and reads its text for the
    // upload.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input, "field 'ivInput' and method 'onClick'");
    target.ivInput = Utils.castView(view, R.id.iv_input, "field 'ivInput'", ImageView.class);
    ivInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws; after this the activity's view fields read as
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    IDInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.tvFont1 = null;
    target.viewFontGround = null;
    target.ivCaramerFont = null;
    target.rlBackgroundCard1 = null;
    target.tvFont2 = null;
    target.viewFontGround2 = null;
    target.ivCaramerBack = null;
    target.rlBackgroundCard2 = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.btnSave = null;
    target.ivInput = null;
    target.tvTips = null;

    // Removing the listeners drops the views' references to the activity, and nulling the fields
    // drops this object's references to the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivCaramerFontView.setOnClickListener(null);
    ivCaramerFontView = null;
    ivCaramerBackView.setOnClickListener(null);
    ivCaramerBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivInputView.setOnClickListener(null);
    ivInputView = null;
  }
}
