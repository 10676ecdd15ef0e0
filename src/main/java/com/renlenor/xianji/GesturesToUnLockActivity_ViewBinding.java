/*
 * Binds GesturesToUnLockActivity's annotated view fields to views found in its layout and routes
 * clicks on the hint text, back icon and jump link to the activity's onClick. The constructor must
 * run after the content view is set, because each required lookup throws if its id is absent.
 * unbind undoes every field assignment and listener and can succeed only once.
 */
package com.renlenor.xianji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.MyView.GesturesView;

import view.RoundImageView;

public class GesturesToUnLockActivity_ViewBinding implements Unbinder {
    private GesturesToUnLockActivity target;

    /**
     * Kept only so unbind can remove the click listeners after the target's own fields have been
     * set to null.
     */
    private View tvBackView;
    private View multiTvTokenTimeHintView;
    private View tvJumpView;

    @UiThread
    public GesturesToUnLockActivity_ViewBinding(GesturesToUnLockActivity target) {
        // Uses the window's decor view as the search root, so the bound views must already be part
        // of the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GesturesToUnLockActivity_ViewBinding(final GesturesToUnLockActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views, findRequiredView and castView together produce an error naming both
        // the field and onClick if the id is missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.multi_tv_token_time_hint, "field 'multiTvTokenTimeHint' and method 'onClick'");
        target.multiTvTokenTimeHint = Utils.castView(view, R.id.multi_tv_token_time_hint, "field 'multiTvTokenTimeHint'", TextView.class);
        multiTvTokenTimeHintView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPassWordView = Utils.findRequiredViewAsType(source, R.id.mPassWordView, "field 'mPassWordView'", GesturesView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GesturesToUnLockActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are set to null so the activity holds no stale view references; the stored views
        // then drop their listeners, which point back at the activity.
        target.multiTvTokenTimeHint = null;
        target.mPassWordView = null;
        target.tvBack = null;
        target.tvHeadName = null;
        target.tvHeadRight = null;
        target.rlHead = null;
        target.ivImg = null;
        target.tvJump = null;

        multiTvTokenTimeHintView.setOnClickListener(null);
        multiTvTokenTimeHintView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
