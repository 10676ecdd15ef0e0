/*
 * Shows the outcome of one withdrawal, which WithdrawpreActivity passes in as a parcelable
 * WithdrawMoneyBean under WITHDRAW_MONEY_DETAIL. onCreate binds the views, reads the bean and
 * calls initUI, which fills in the time, bank, amount and handling charge. The finish button and
 * the back image both close the screen.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.WithdrawMoneyBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class WithdrawMoneyDetailActivity extends ParentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_handling_charge)
    TextView tvHandlingCharge;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * This is the extra key for the bean; WithdrawpreActivity.withMoney stores the bean under the
     * same key, so both sides must use this constant.
     */
    public static String WITHDRAW_MONEY_DETAIL = "with_detail";
    WithdrawMoneyDetailActivity mActivity;
    WithdrawMoneyBean withdrawMoneyBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);
        mActivity = this;
        withdrawMoneyBean = getIntent().getExtras().getParcelable(WITHDRAW_MONEY_DETAIL);
        initUI();
    }

    private void initUI() {
        // Without a bean, llAll keeps the visibility the layout gives it and none of the fields
        // are filled.
        if (withdrawMoneyBean != null) {
            llAll.setVisibility(View.VISIBLE);

            // The expand time arrives as a compact fourteen-digit stamp running from year to
            // second with no separators. It is re-rendered with dashes and colons.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateStr = "";
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                dateStr = simpleDateFormat2.format(simpleDateFormat1.parse(withdrawMoneyBean.getBody().getExpandTime()));
            } catch (ParseException e) {
                dateStr = withdrawMoneyBean.getBody().getExpandTime();
            }
            tvTime.setText(dateStr);
            // The account value is placed after the "尾号" label unchanged, so the bean alone
            // decides how many digits appear.
            tvBankName.setText(withdrawMoneyBean.getBody().getBankName() + "(尾号" + withdrawMoneyBean.getBody().getAccNo() + ")");
            tvWithdrawMoney.setText("¥"+withdrawMoneyBean.getBody().getMoney());
            tvHandlingCharge.setText("¥"+withdrawMoneyBean.getBody().getCharge());
        }
    }

    @OnClick({R.id.btn_finish,R.id.tv_back})
    public void onClick(View view) {
        // Both ids lead to finish; no result is set for the caller.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
        }
    }
}
