/*
 * Binds eleven view fields of MainActivity to views in its layout and sends clicks on the three
 * bottom containers llBottomIndex, llBottomTwo and llBottomThree to MainActivity.onClick. The
 * constructor must run once the content view is set, since every lookup is required and throws
 * when an id is missing. unbind clears the fields and the three click listeners, and it throws if
 * called a second time.
 */
package com.renlenor.xianji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These hold the same views as target.llBottomIndex and the others, because unbind sets the
     * target's fields to null before it removes the listeners.
     */
    private View llBottomIndexView;
    private View llBottomTwoView;
    private View llBottomThreeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the decor view, so every bound id must be in the layout set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvImgIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_index, "field 'tvImgIndex'", TextView.class);
        // findRequiredView followed by castView gives an error naming both the field and onClick
        // if the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.ll_bottom_index, "field 'llBottomIndex' and method 'onClick'");
        target.llBottomIndex = Utils.castView(view, R.id.ll_bottom_index, "field 'llBottomIndex'", LinearLayout.class);
        llBottomIndexView = view;
        // All three containers share MainActivity.onClick, which has to tell them apart by view
        // id. The debouncing listener ignores a second tap that lands before the first has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvImgMy = Utils.findRequiredViewAsType(source, R.id.tv_img_my, "field 'tvImgMy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom_two, "field 'llBottomTwo' and method 'onClick'");
        target.llBottomTwo = Utils.castView(view, R.id.ll_bottom_two, "field 'llBottomTwo'", LinearLayout.class);
        llBottomTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvImgMore = Utils.findRequiredViewAsType(source, R.id.tv_img_more, "field 'tvImgMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom_three, "field 'llBottomThree' and method 'onClick'");
        target.llBottomThree = Utils.castView(view, R.id.ll_bottom_three, "field 'llBottomThree'", LinearLayout.class);
        llBottomThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fmLinearyout = Utils.findRequiredViewAsType(source, R.id.fm_linearyout, "field 'fmLinearyout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran; calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvIndex = null;
        target.tvMy = null;
        target.tvMore = null;
        target.llBottom = null;
        target.tvImgIndex = null;
        target.llBottomIndex = null;
        target.tvImgMy = null;
        target.llBottomTwo = null;
        target.tvImgMore = null;
        target.llBottomThree = null;
        target.fmLinearyout = null;

        // Listeners are removed through the views held here, so the views no longer reference the
        // activity through their click handlers.
        llBottomIndexView.setOnClickListener(null);
        llBottomIndexView = null;
        llBottomTwoView.setOnClickListener(null);
        llBottomTwoView = null;
        llBottomThreeView.setOnClickListener(null);
        llBottomThreeView = null;
    }
}
