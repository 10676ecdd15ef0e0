/*
 * Shows the user's debit card: onCreate reads the stored user, asks DebitCardPresenter for that
 * user's card, and the presenter answers through getInfo, which copies the holder name, bank name
 * and account number into three fields. Both the header back icon and the bottom button only close
 * the screen.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.DebitCardBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.presenter.DebitCardPresenter;
import com.renlenor.xianji.mvp.view.IDebitCardView;

import utils.MySharedData;

public class MyDebitCardActivity extends ParentActivity implements IDebitCardView {
    @BindView(R.id.tv_back) ImageView tvBack;
    @BindView(R.id.tv_head_name) TextView tvHeadName;
    @BindView(R.id.tv_head_right) TextView tvHeadRight;
    @BindView(R.id.rl_head) RelativeLayout rlHead;
    @BindView(R.id.edt_name) EditText edtName;
    @BindView(R.id.edt_belongs_to_the_bank)
    EditText edtBelongsToTheBank;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.btn_back) Button btnBack;

    PassWordBean passWordBean = new PassWordBean();

    DebitCardPresenter presenter; //借记卡 PRES

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_card);
        ButterKnife.bind(this);
        // The user ID must be loaded before the request below, which is keyed by it.
        passWordBean = MySharedData.getAllDate(this,passWordBean);

        presenter = new DebitCardPresenter(this,this);
        showLoading();
        presenter.getCard(passWordBean.getUserID());

    }



    @OnClick({R.id.tv_back, R.id.btn_back})public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void getInfo(DebitCardBean bean) {
        // Each field takes one value from the response body; a later call overwrites what is
        // shown.
        edtName.setText(bean.getBody().getUserName());
        edtBelongsToTheBank.setText(bean.getBody().getBankName());
        edtCardNumber.setText(bean.getBody().getAccountNo());
    }
}
