/*
 * Binds a bank card for a user who has not completed real-name verification, sending the
 * cardholder name, ID number and card number in one request. The save button checks that all three
 * fields are filled and shows the loading indicator. It then waits for
 * ApplicationStateManager.isAuthorized to supply the signed-in user before posting to the BindCard
 * URL. The presenter is passed to OkhttpUtil as the response handler and reports back through the
 * IAddBankView callbacks, where bindSucceful closes the screen.
 */
package com.renlenor.xianji.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.StatusBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.SupportBankListActivity;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.AddBankCardPresenter;
import com.renlenor.xianji.mvp.view.IAddBankView;
import com.renlenor.xianji.utils.ApplicationStateManager;

import java.util.HashMap;
import java.util.Map;

import utils.OkhttpUtil;

/**
 * 未实名用户添加银行卡：姓名、身份证号与卡号一起提交绑卡（tag "35"，结果由 AddBankCardPresenter 回到 bindSucceful），
 * 成功后 RESULT_OK 返回。
 */
public class NoRealNameAddBankActivity extends ParentActivity implements IAddBankView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_idcard_number)
    EditText edtIdcardNumber;
    @BindView(R.id.iv_delete_card_number)
    ImageView ivDeleteCardNumber;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.iv_delete_bank_number)
    ImageView ivDeleteBankNumber;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_more_bank)
    ImageView ivMoreBank;
    /**
     * Created in onCreate before any click can reach the save branch. It is handed to OkhttpUtil
     * as the response handler, so it must exist before the request is posted.
     */
    AddBankCardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_real_name_add_bank);
        ButterKnife.bind(this);
        setHeadName(tvHeadName, getString(R.string.add_bankcard));
        presenter = new AddBankCardPresenter(this, this);
        // Each clear icon empties only its own field; the name field has no clear icon here.
        clearOnClick(ivDeleteCardNumber, edtIdcardNumber);
        clearOnClick(ivDeleteBankNumber, edtCardNumber);
    }

    /**
     * Attaches a plain click listener that sets the paired EditText to the empty string. The edit
     * parameter is final so the anonymous listener can capture it.
     */
    void clearOnClick(View icon, final EditText edit) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
    }

    /**
     * Only the back arrow, the save button and the more-banks icon are routed here; the clear
     * icons use their own listeners from clearOnClick.
     */
    @OnClick({R.id.tv_back, R.id.btn_save, R.id.iv_more_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_more_bank:
                // Opens the supported-bank list with startActivity, so nothing is returned to this
                // screen.
                startActivity(new Intent(this, SupportBankListActivity.class));
                break;
            case R.id.btn_save:
                final String name = edtName.getText().toString().trim();
                final String idNo = edtIdcardNumber.getText().toString().trim();
                // Card numbers may be typed with grouping spaces, so every space is removed, for
                // example "1234 5678" becomes "12345678". The name and ID number are only trimmed
                // at the ends.
                final String cardNo = edtCardNumber.getText().toString().replaceAll(" ", "");
                if (name.isEmpty() || idNo.isEmpty() || cardNo.isEmpty()) {
                    showToast("请填写姓名、身份证号和银行卡号");
                    return;
                }
                // Loading is shown before the authorization check. The onError branch hides it,
                // while the success branch leaves it showing during the request.
                showLoading();
                ApplicationStateManager.isAuthorized(this, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The values were captured as final locals at click time, so edits made
                        // after the click do not change what is sent.
                        Map<String, Object> map = new HashMap<>();
                        map.put("cardNo", cardNo);
                        map.put("userName", name);
                        map.put("userCard", idNo);
                        OkhttpUtil.postGetClass(NoRealNameAddBankActivity.this, ConstantsUrls.BindCard, map, StatusBean.class,
                                OkhttpUtil.GetUrlMode.NORMAL, presenter, "35");
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
        }
    }

    /**
     * The msg argument is ignored; the caller only sees RESULT_OK.
     */
    @Override
    public void bindSucceful(String msg) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Left empty: this screen takes no action on bank-choice or header results.
     */
    @Override
    public void getBankSelect(ChooseSelectBean data) {
    }

    @Override
    public void onHeadBean(IndexHeadBean data) {
    }
}
