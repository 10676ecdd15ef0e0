/*
 * Binds TransactionDetailsActivity's annotated fields to the views in its layout and connects the
 * back icon to the activity's no-argument onClick, which finishes the screen. The constructor
 * looks up every view from the given root, failing if any ID is missing or has an unexpected type.
 * It keeps the back icon so unbind can remove its listener. unbind nulls each field it set and the
 * stored back view, and throws if called a second time.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private TransactionDetailsActivity target;

    /**
     * The only clickable view, kept so its listener can be removed in unbind.
     */
    private View tvBackClickView;

    @UiThread
    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
        // Searches from the window's decor view, so the layout must already be set; the activity's
        // onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain view first so the click listener can be attached to it as well as
        // stored in the cast field.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target handler takes no
                // parameters.
                target.onClick();
            }
        });
        // The remaining views only get field references. A missing ID or a view of another class
        // throws here, with the field named in the message.
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvWeakNumber = Utils.findRequiredViewAsType(source, R.id.tv_weak_number, "field 'tvWeakNumber'", TextView.class);
        target.tvReimbursementTo = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_to, "field 'tvReimbursementTo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.llPayChooese = Utils.findRequiredViewAsType(source, R.id.ll_pay_chooese, "field 'llPayChooese'", RelativeLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvPayOrGet = Utils.findRequiredViewAsType(source, R.id.tv_pay_or_get, "field 'tvPayOrGet'", TextView.class);
        target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
        target.rlPoundage = Utils.findRequiredViewAsType(source, R.id.rl_poundage, "field 'rlPoundage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionDetailsActivity target = this.target;
        // Guards against releasing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvHeadName = null;
        target.tvHeadRight = null;
        target.rlHead = null;
        target.ivLogo = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvState = null;
        target.tvBankName = null;
        target.tvWeakNumber = null;
        target.tvReimbursementTo = null;
        target.tvCreateTime = null;
        target.tvOrderNumber = null;
        target.llPayChooese = null;
        target.llRemark = null;
        target.llAll = null;
        target.tvPayOrGet = null;
        target.tvPoundage = null;
        target.rlPoundage = null;

        // Detaching the listener releases its reference to the activity.
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
    }
}
