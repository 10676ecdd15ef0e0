/*
 * Connects a RepaymentActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. Four of those views also get a debounced click
 * listener that forwards to the activity's onClick. Those four views are kept here so that unbind
 * can detach their listeners after it clears every field. Construction must happen on the UI
 * thread after the activity's content view exists, because a missing id or wrong view type throws
 * during lookup, and unbind may run only once per binding.
 */
package com.renlenor.xianji.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class RepaymentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private RepaymentActivity target;

    /**
     * Kept only so unbind can remove the listener on the back view; the next three view fields do
     * the same for the bank card background, the amount field and the submit button.
     */
    private View view2131165814;
    private View view2131165693;
    private View view2131165813;
    private View view2131165402;

    @UiThread
    public RepaymentActivity_ViewBinding(RepaymentActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
        // found; calling this before setContentView makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepaymentActivity_ViewBinding(final RepaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not present under source, and the description
        // string names the affected field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        view2131165814 = view;
        // A DebouncingOnClickListener ignores a click that arrives too soon after one it has just
        // handled, so rapid taps reach onClick once; the clicked view is passed on so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bank_card_bg, "field 'rlBankCardBg' and method 'onClick'");
        target.rlBankCardBg = Utils.castView(view, R.id.rl_bank_card_bg, "field 'rlBankCardBg'", RelativeLayout.class);
        view2131165693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBenjinMoney = Utils.findRequiredViewAsType(source, R.id.tv_benjin_money, "field 'tvBenjinMoney'", TextView.class);
        target.tvYuqiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_money, "field 'tvYuqiMoney'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_amountmoney, "field 'tvAmountmoney' and method 'onClick'");
        // Bound as an EditText, yet it also gets a click listener, so taps on the amount field
        // reach onClick too.
        target.tvAmountmoney = Utils.castView(view, R.id.tv_amountmoney, "field 'tvAmountmoney'", EditText.class);
        view2131165813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onClick'");
        target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
        view2131165402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvHeadName = null;
        target.tvHeadRight = null;
        target.rlHead = null;
        target.ivBankLogo = null;
        target.tvBankName = null;
        target.tvBankNumber = null;
        target.rlBankCardBg = null;
        target.tvBenjinMoney = null;
        target.tvYuqiMoney = null;
        target.tvEndTime = null;
        target.tvAmountmoney = null;
        target.btnCommint = null;
        target.scView = null;

        // Listeners are removed so the views stop holding anonymous listeners that reference the
        // activity; this assumes the constructor set all four fields.
        view2131165814.setOnClickListener(null);
        view2131165814 = null;
        view2131165693.setOnClickListener(null);
        view2131165693 = null;
        view2131165813.setOnClickListener(null);
        view2131165813 = null;
        view2131165402.setOnClickListener(null);
        view2131165402 = null;
    }
}
