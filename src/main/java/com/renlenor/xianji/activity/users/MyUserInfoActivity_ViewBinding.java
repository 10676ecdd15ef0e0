/*
 * Connects MyUserInfoActivity to its layout. The constructor looks up thirty-four views by id,
 * writes each into a field of the activity, and routes taps on the back icon, seven of the eight
 * info rows and the btn_commint button to the activity's onClick(View), which receives the tapped
 * view to distinguish them. The nine clickable views are also held here so unbind can remove their
 * listeners. A pull-to-refresh scroll view from the handmark library is bound like any other view.
 * Binding needs the content view already set, and unbind may run only once.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled by unbind, which turns any later unbind into an
   * exception.
   */
  private MyUserInfoActivity target;

  /**
   * There is one field per clickable view, and every one is assigned in the constructor. unbind
   * dereferences each of them without a null check, so a new click binding needs a matching field,
   * assignment and teardown line.
   */
  private View tvBackView;
  private View rlInfoOneView;
  private View rlInfoThreeView;
  private View rlInfoFourView;
  private View rlInfoFiveView;
  private View rlInfoSixView;
  private View btnCommintView;
  private View rlInfoSevenView;
  private View rlInfoEightView;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Uses the decor view as the search root, so every id under the window's content is found;
    // this works only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // If tv_back is missing, findRequiredView throws IllegalStateException quoting this
    // description; castView then throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Every clickable view gets its own debouncing listener that forwards the tapped view to
    // target.onClick. Because each listener captures target, it must be removed in unbind to let
    // the activity go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Each info row contributes an image, a state text and the row layout. The image and text are
    // only looked up and cast, while the row is the click target.
    target.ivImgInfo = Utils.findRequiredViewAsType(source, R.id.iv_img_info, "field 'ivImgInfo'", ImageView.class);
    target.tvInfoState = Utils.findRequiredViewAsType(source, R.id.tv_info_state, "field 'tvInfoState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_one, "field 'rlInfoOne' and method 'onClick'");
    target.rlInfoOne = Utils.castView(view, R.id.rl_info_one, "field 'rlInfoOne'", RelativeLayout.class);
    rlInfoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgInfoTwo = Utils.findRequiredViewAsType(source, R.id.iv_img_info_two, "field 'ivImgInfoTwo'", ImageView.class);
    target.tvInfoStateTwo = Utils.findRequiredViewAsType(source, R.id.tv_info_state_two, "field 'tvInfoStateTwo'", TextView.class);
    // rlInfoTwo is bound with findRequiredViewAsType and gets no listener, so taps on the second
    // row never reach onClick.
    target.rlInfoTwo = Utils.findRequiredViewAsType(source, R.id.rl_info_two, "field 'rlInfoTwo'", RelativeLayout.class);
    target.ivImgInfoThree = Utils.findRequiredViewAsType(source, R.id.iv_img_info_three, "field 'ivImgInfoThree'", ImageView.class);
    target.tvInfoStateThree = Utils.findRequiredViewAsType(source, R.id.tv_info_state_three, "field 'tvInfoStateThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_three, "field 'rlInfoThree' and method 'onClick'");
    target.rlInfoThree = Utils.castView(view, R.id.rl_info_three, "field 'rlInfoThree'", RelativeLayout.class);
    rlInfoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgInfoFour = Utils.findRequiredViewAsType(source, R.id.iv_img_info_four, "field 'ivImgInfoFour'", ImageView.class);
    target.tvInfoStateFour = Utils.findRequiredViewAsType(source, R.id.tv_info_state_four, "field 'tvInfoStateFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_four, "field 'rlInfoFour' and method 'onClick'");
    target.rlInfoFour = Utils.castView(view, R.id.rl_info_four, "field 'rlInfoFour'", RelativeLayout.class);
    rlInfoFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgInfoFive = Utils.findRequiredViewAsType(source, R.id.iv_img_info_five, "field 'ivImgInfoFive'", ImageView.class);
    target.tvInfoStateFive = Utils.findRequiredViewAsType(source, R.id.tv_info_state_five, "field 'tvInfoStateFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_five, "field 'rlInfoFive' and method 'onClick'");
    target.rlInfoFive = Utils.castView(view, R.id.rl_info_five, "field 'rlInfoFive'", RelativeLayout.class);
    rlInfoFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgInfoSix = Utils.findRequiredViewAsType(source, R.id.iv_img_info_six, "field 'ivImgInfoSix'", ImageView.class);
    target.tvInfoStateSix = Utils.findRequiredViewAsType(source, R.id.tv_info_state_six, "field 'tvInfoStateSix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_six, "field 'rlInfoSix' and method 'onClick'");
    target.rlInfoSix = Utils.castView(view, R.id.rl_info_six, "field 'rlInfoSix'", RelativeLayout.class);
    rlInfoSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_commint is the only Button here; castView throws if the view with that id is of another
    // class, just as the RelativeLayout casts do for the rows.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    btnCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAuthenticationInformation = Utils.findRequiredViewAsType(source, R.id.rl_authentication_information, "field 'rlAuthenticationInformation'", RelativeLayout.class);
    // The view with this id must be a PullToRefreshScrollView or a subclass of it, or the cast
    // throws.
    target.pullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullRefresh'", PullToRefreshScrollView.class);
    target.tvTextTips = Utils.findRequiredViewAsType(source, R.id.tv_text_tips, "field 'tvTextTips'", TextView.class);
    // Despite the rl prefix, this field is cast to LinearLayout; the class in the cast, not the
    // name, is what the layout must match.
    target.rlAllLayouts = Utils.findRequiredViewAsType(source, R.id.rl_all_layouts, "field 'rlAllLayouts'", LinearLayout.class);
    target.ivImgInfoSeven = Utils.findRequiredViewAsType(source, R.id.iv_img_info_seven, "field 'ivImgInfoSeven'", ImageView.class);
    target.tvInfoStateSeven = Utils.findRequiredViewAsType(source, R.id.tv_info_state_seven, "field 'tvInfoStateSeven'", TextView.class);
    // Row seven has an extra ImageView, ivInfoStateSeven, beside its state text; the other rows
    // have only an image and a text.
    target.ivInfoStateSeven = Utils.findRequiredViewAsType(source, R.id.iv_info_state_seven, "field 'ivInfoStateSeven'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_seven, "field 'rlInfoSeven' and method 'onClick'");
    target.rlInfoSeven = Utils.castView(view, R.id.rl_info_seven, "field 'rlInfoSeven'", RelativeLayout.class);
    rlInfoSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgInfoEight = Utils.findRequiredViewAsType(source, R.id.iv_img_info_eight, "field 'ivImgInfoEight'", ImageView.class);
    target.tvInfoStateEight = Utils.findRequiredViewAsType(source, R.id.tv_info_state_eight, "field 'tvInfoStateEight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_eight, "field 'rlInfoEight' and method 'onClick'");
    target.rlInfoEight = Utils.castView(view, R.id.rl_info_eight, "field 'rlInfoEight'", RelativeLayout.class);
    rlInfoEightView = view;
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
    MyUserInfoActivity target = this.target;
    // Fails fast when unbind is called twice, since the first call nulled target before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor assigned them, so a field added to one
    // list is easy to match in the other.
    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.ivImgInfo = null;
    target.tvInfoState = null;
    target.rlInfoOne = null;
    target.ivImgInfoTwo = null;
    target.tvInfoStateTwo = null;
    target.rlInfoTwo = null;
    target.ivImgInfoThree = null;
    target.tvInfoStateThree = null;
    target.rlInfoThree = null;
    target.ivImgInfoFour = null;
    target.tvInfoStateFour = null;
    target.rlInfoFour = null;
    target.ivImgInfoFive = null;
    target.tvInfoStateFive = null;
    target.rlInfoFive = null;
    target.ivImgInfoSix = null;
    target.tvInfoStateSix = null;
    target.rlInfoSix = null;
    target.btnCommint = null;
    target.rlAuthenticationInformation = null;
    target.pullRefresh = null;
    target.tvTextTips = null;
    target.rlAllLayouts = null;
    target.ivImgInfoSeven = null;
    target.tvInfoStateSeven = null;
    target.ivInfoStateSeven = null;
    target.rlInfoSeven = null;
    target.ivImgInfoEight = null;
    target.tvInfoStateEight = null;
    target.rlInfoEight = null;

    // Detaching listeners releases the captured activity reference from each clickable view; the
    // held fields are then nulled too.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlInfoOneView.setOnClickListener(null);
    rlInfoOneView = null;
    rlInfoThreeView.setOnClickListener(null);
    rlInfoThreeView = null;
    rlInfoFourView.setOnClickListener(null);
    rlInfoFourView = null;
    rlInfoFiveView.setOnClickListener(null);
    rlInfoFiveView = null;
    rlInfoSixView.setOnClickListener(null);
    rlInfoSixView = null;
    btnCommintView.setOnClickListener(null);
    btnCommintView = null;
    rlInfoSevenView.setOnClickListener(null);
    rlInfoSevenView = null;
    rlInfoEightView.setOnClickListener(null);
    rlInfoEightView = null;
  }
}
