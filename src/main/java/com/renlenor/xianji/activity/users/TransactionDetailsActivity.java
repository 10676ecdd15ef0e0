/*
 * Shows the details of one transaction. On open it reads the transaction ID and type code from the
 * starting intent and the user ID from stored user data, then asks TransactionDetailPresenter for
 * the record. The presenter hands the result back through the ITransactionDetailView callback
 * getDetails, which fills the views. Every text field falls back to an empty string when the
 * record holds null. The type code decides whether the entry is labelled as income or expense and
 * whether a fee row appears, and the content container is made visible only after all fields are
 * filled.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.TransDetailBean;
import com.renlenor.xianji.mvp.presenter.TransactionDetailPresenter;
import com.renlenor.xianji.mvp.view.ITransactionDetailView;

import utils.MySharedData;

public class TransactionDetailsActivity extends ParentActivity implements ITransactionDetailView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_weak_number)
    TextView tvWeakNumber;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_reimbursement_to)
    TextView tvReimbursementTo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.ll_pay_chooese)
    RelativeLayout llPayChooese;
    @BindView(R.id.ll_remark)
    RelativeLayout llRemark;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_pay_or_get)
    TextView tvPayOrGet;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.rl_poundage)
    RelativeLayout rlPoundage;
    TransactionDetailsActivity mActivity;
    TransactionDetailPresenter mPresenter;
    final String WITHDRAWAL = "提现";
    final String REIMBURSEMENT = "还款";
    /**
     * Intent extra keys that callers must use when starting this screen; a missing extra becomes
     * an empty string.
     */
    public static String TRANS_ID = "trans_id";
    public static String TRANS_TYPE = "trans_type";
    String transId = "";
    String type = "";
    PassWordBean passWordBean = new PassWordBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transction_detail);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.transaction_details));
        // The activity is passed for both constructor arguments.
        mPresenter = new TransactionDetailPresenter(mActivity, mActivity);
        initUI();
    }

    void initUI() {
        showLoading();
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        transId = getIntent().getStringExtra(TRANS_ID) != null ? getIntent().getStringExtra(TRANS_ID) : "";
        type = getIntent().getStringExtra(TRANS_TYPE) != null ? getIntent().getStringExtra(TRANS_TYPE) : "";
        // The type read here stays in a field because getDetails later branches on it, not on
        // anything in the returned record.
        mPresenter.getDetail(transId, type, passWordBean.getUserID());
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void getDetails(TransDetailBean bean) {
        String string1 = bean.getBody().getTypeName() != null ? bean.getBody().getTypeName() : "";
        String string2 = bean.getBody().getAmount() != null ? bean.getBody().getAmount() : "";
        tvMoney.setText(string2);
        String string3 = bean.getBody().getStatus() != null ? bean.getBody().getStatus() : "";
        // Type name and status are joined with no separator between them.
        tvState.setText(string1 + string3);
        String string4 = bean.getBody().getRemark() != null ? bean.getBody().getRemark() : "";
        tvWeakNumber.setText(string4);
        String string5 = bean.getBody().getTime() != null ? bean.getBody().getTime() : "";
        tvCreateTime.setText(string5);
        String string7 = bean.getBody().getTransId() != null ? bean.getBody().getTransId() : "";
        tvOrderNumber.setText(string7);
        String string8 = bean.getBody().getIconUrl() != null ? bean.getBody().getIconUrl() : "";
        // The image is requested only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gives it.
        if (!string8.isEmpty()) {
            Glide.with(mActivity)
                    .load(bean.getBody().getIconUrl())
                    .into(ivLogo);
        }
        tvName.setText(bean.getBody().getBankName());

        // Type codes 1, 3, 5 and 6 are labelled 收入 and all other codes 支出. Both branches show the
        // payment name in the same view.
        if (type.equals("1") || type.equals("3") || type.equals("5") || type.equals("6")) {
            String string9 = bean.getBody().getPaymentName() != null ? bean.getBody().getPaymentName() : "";
            tvReimbursementTo.setText(string9);
            tvBankName.setText("收入");
            // Only type 3 can reveal the fee row, and only when the record carries a non-null
            // charge.
            if (type.equals("3")) {
                if (bean.getBody().getCharge() != null) {
                    rlPoundage.setVisibility(View.VISIBLE);
                    tvPoundage.setText(bean.getBody().getCharge());
                }
            }
        } else {
            String string9 = bean.getBody().getPaymentName() != null ? bean.getBody().getPaymentName() : "";
            tvReimbursementTo.setText(string9);
            tvBankName.setText("支出");

        }
        llAll.setVisibility(View.VISIBLE);
    }
}
