/*
 * Shows the wallet balance and the total withdrawn amount, and decides whether the withdraw button
 * may open the withdrawal screen. Loading passes through ApplicationStateManager.isAuthorized and
 * then WalletPresenter.getWalletInfo. The result comes back through the IWalletView callback
 * getWalletInfo and is cached in walletInfoBean for the button handler. Loading runs from both
 * onCreate and onResume.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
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

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.WalletInfoBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.WalletPresenter;
import com.renlenor.xianji.mvp.view.IWalletView;
import com.renlenor.xianji.utils.ApplicationStateManager;

//我的钱包

public class WalletActivity extends ParentActivity implements IWalletView {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.ll_text_money)
    LinearLayout llTextMoney;
    @BindView(R.id.tv_cumulative_withdrawal_amount)
    TextView tvCumulativeWithdrawalAmount;
    @BindView(R.id.tv_balance_of)
    TextView tvBalanceOf;
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;
    WalletPresenter walletPresenter;
    /**
     * Null until the first result arrives, and the withdraw button does nothing while it is null.
     */
    WalletInfoBean walletInfoBean;
    WalletActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        mActivity = this;
        walletPresenter = new WalletPresenter(mActivity, mActivity);
        getData();
    }

    private void getData() {
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                walletPresenter.getWalletInfo();
            }

            @Override
            public void onError() {
                // Only the error path hides the loading indicator here.
                hideLoading();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.btn_withdrawal, R.id.tv_index_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_withdrawal:
                if (walletInfoBean != null) {
                    //判断是否有权限提现
                    if (walletInfoBean.getBody().getCanwithdraw().equals(CAN_DRAWP)) {
                        startActivity(new Intent(mActivity, WithdrawpreActivity.class));
                    } else {
                        makeToast(walletInfoBean.getBody().getHintMsg());
                    }
                }
                break;
            case R.id.tv_index_right:
                startActivity(new Intent(mActivity, MyTransactionRecordActivity.class));
                break;
        }
    }
    /**
     * Flag value meaning withdrawal is allowed. It is compared as a string against the body's
     * canwithdraw.
     */
    private String CAN_DRAWP = "1";
    @Override
    public void getWalletInfo(WalletInfoBean walletInfoBean) {
        this.walletInfoBean = walletInfoBean;
        // Skips the view updates when the bound views are null, which is how unbind leaves them.
        // The bean is still cached either way.
        if (tvBalanceOf != null) {
            tvBalanceOf.setText(walletInfoBean.getBody().getBalance());
            tvCumulativeWithdrawalAmount.setText(walletInfoBean.getBody().getAccwd());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the data every time the activity returns to the foreground, so values changed on
        // other screens show when the user comes back.
        getData();
    }
}
