/*
 * Wires TiedCardCertificationActivity's annotated fields to the views of its layout. Clicks on the
 * back icon, the more-bank icon and the save button are routed to the activity's onClick(View),
 * which dispatches on view ID. The constructor looks up each view from the given root, failing if
 * one is absent or of another type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears every field it set and may run only once per binding.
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

public class TiedCardCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private TiedCardCertificationActivity target;

    /**
     * These three views are held only so that unbind can remove their click listeners.
     */
    private View tvBackClickView;
    private View ivMoreBankClickView;
    private View btnSaveClickView;

    @UiThread
    public TiedCardCertificationActivity_ViewBinding(TiedCardCertificationActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiedCardCertificationActivity_ViewBinding(final TiedCardCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Views that also carry a click handler are found as plain views first and then cast, so
        // the listener can be attached to the same view.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackClickView = view;
        // DebouncingOnClickListener passes the click to doClick and suppresses further clicks in
        // quick succession. The clicked view is handed on so onClick can switch on its ID.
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
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
        target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_more_bank, "field 'ivMoreBank' and method 'onClick'");
        target.ivMoreBank = Utils.castView(view, R.id.iv_more_bank, "field 'ivMoreBank'", ImageView.class);
        ivMoreBankClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTipsMoney = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tvTipsMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveClickView = view;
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
        TiedCardCertificationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvHeadName = null;
        target.tvHeadRight = null;
        target.rlHead = null;
        target.edtName = null;
        target.tvBank = null;
        target.rlBank = null;
        target.edtCardNumber = null;
        target.ivMoreBank = null;
        target.tvTipsMoney = null;
        target.btnSave = null;

        // Removing the listeners drops their references to the activity.
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
        ivMoreBankClickView.setOnClickListener(null);
        ivMoreBankClickView = null;
        btnSaveClickView.setOnClickListener(null);
        btnSaveClickView = null;
    }
}
