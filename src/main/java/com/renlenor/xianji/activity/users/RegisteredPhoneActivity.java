/*
 * Collects a phone number, enables the next step only at exactly eleven characters, and asks
 * RegisteredPhonePresenter whether that number should log in or register. The activity is its own
 * TextWatcher on the phone field and uses it to toggle the clear icon and the next button. The
 * presenter replies through toLogin or toRegister, which end the loading state and open the
 * matching screen with the number under TEL_NO. The last used number is restored from MySharedData
 * on start and saved again only on the login path.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.presenter.RegisteredPhonePresenter;
import com.renlenor.xianji.mvp.view.IRegisterOrLoginView;
import com.renlenor.xianji.utils.ValidationUtils;

import utils.MySharedData;

public class RegisteredPhoneActivity extends ParentActivity implements TextWatcher, IRegisterOrLoginView {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    RegisteredPhonePresenter registeredPhonePresenter;
    /**
     * An exact length, not a maximum: a 10-character and a 12-character entry both leave btnNext
     * disabled.
     */
    private static int PHONE_LENGTH = 11;
    /**
     * Extra key under which the login and register screens receive the number.
     */
    public static String TEL_NO = "tel_no";
    PassWordBean passWordBean = new PassWordBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_phone);
        ButterKnife.bind(this);
        // The watcher is added before initUI, so restoring a saved number runs onTextChanged, and
        // an 11-character saved number enables btnNext right away.
        phoneChangeListeners(this);
        setHeadName(tvHeadName, getResources().getString(R.string.registered_or_login));
        registeredPhonePresenter = new RegisteredPhonePresenter(this, this);
        initUI();
    }

    private void initUI() {
        passWordBean = MySharedData.getAllDate(this, passWordBean);
        // Skips both null and empty saved names, so the field stays blank and the delete icon
        // stays hidden.
        if (passWordBean.getUserName() != null && passWordBean.getUserName().length() > 0) {
            etTel.setText(passWordBean.getUserName());
            ivDelete.setVisibility(View.VISIBLE);
            etTel.setSelection(etTel.getText().toString().length());
        }
    }

    private void phoneChangeListeners(TextWatcher textWatcher) {
        etTel.addTextChangedListener(textWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!etTel.getText().toString().isEmpty()) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // Length alone decides whether the button is enabled; the format check happens only on
        // click.
        if (etTel.getText().toString().length() == PHONE_LENGTH) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.tv_back, R.id.iv_delete, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_delete:
                etTel.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.btn_next:
                // isMobile checks the format; a failed check shows a toast and sends no request.
                if (ValidationUtils.isMobile(etTel.getText().toString())) {
                    showLoading();
                    registeredPhonePresenter.toVerPhone(etTel.getText().toString());
                } else {
                    makeToast(getString(R.string.phone_number_state_error));
                }
                break;
        }
    }


    /**
     * 进行登录
     */
    @Override
    public void toLogin() {
        hideLoading();
        // Only the login path stores the number, so the next start of this screen prefills it.
        passWordBean.setUserName(etTel.getText().toString());
        MySharedData.putAllDate(this, passWordBean);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(TEL_NO, etTel.getText().toString());
        startActivity(intent);
    }

    /**
     * 进行注册
     */
    @Override
    public void toRegister() {
        hideLoading();
        Intent intent = new Intent(this, RegisteredActivity.class);
        intent.putExtra(TEL_NO, etTel.getText().toString());
        startActivity(intent);
    }

}
