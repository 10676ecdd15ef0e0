/*
 * Lets a signed-in user authenticate a phone number by entering a service password, query password
 * or SMS code. The phone field is prefilled from stored login data. The commit button enables once
 * the entry has three characters, runs an authorization check and sends one of three presenter
 * requests. Which request it sends depends on commitState, the last code the presenter passed back
 * through getResultState. Back navigation can show a one-time prompt, remembered in a
 * shared-preference flag keyed by user name plus class name.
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

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.UserStateBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IOnClickListeners;
import com.renlenor.xianji.mvp.presenter.PhoneAuthenPersenter;
import com.renlenor.xianji.mvp.view.IPhoneAuthView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.MySharedData;
import utils.MyUtils;

public class PhoneAuthenticationActivity extends ParentActivity implements IPhoneAuthView {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_phone_pwd)
    EditText edtPhonePwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.iv_delete_again)
    ImageView ivDeleteAgain;

    /**
     * Alias of this activity, used inside the anonymous listeners where "this" means the listener.
     */
    PhoneAuthenticationActivity mActivity;
    PhoneAuthenPersenter phoneAuthenPersenter;
    /**
     * Replaced in onCreate by the stored values; its user name is also part of the prompt flag key
     * in showDialogOrFinish.
     */
    PassWordBean passWordBean = new PassWordBean();
    /**
     * Tap counter for the visibility icon: an even value means the entry is currently hidden.
     */
    int PSDSHOW = 0;
    /**
     * Stays 0 until getResultState stores a code; 0 and any other unmatched code send postPhone.
     */
    int commitState = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        ButterKnife.bind(this);
        mActivity = this;
        // The presenter receives this activity in both arguments; the class implements
        // IPhoneAuthView, whose methods below take its results.
        phoneAuthenPersenter = new PhoneAuthenPersenter(mActivity, mActivity);
        setHeadName(tvHeadName, getString(R.string.phone_auth));
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        edtPhone.setText(passWordBean.getUserName());
        // Only the secret field is watched, so commit enablement ignores the phone field.
        edtPhonePwd.addTextChangedListener(new MyTextWatcher());
    }

    @OnClick({R.id.tv_back, R.id.btn_commit,R.id.iv_delete_again, R.id.iv_hide, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                showDialogOrFinish();
                break;
            case R.id.btn_commit:
                showLoading(getString(R.string.auting_ing));
                // The user id sent with each request comes from the UserBean this check hands to
                // onSuccess.
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // For example, after getResultState(100004) a commit calls postChaXun, and
                        // before any result (commitState 0) it calls postPhone.
                        if (commitState == 100000) {
                            phoneAuthenPersenter.postYanZheng(edtPhonePwd.getText().toString(), bean.getBody().getUserId());
                        } else if (commitState == 100004) {
                            phoneAuthenPersenter.postChaXun(edtPhonePwd.getText().toString(), bean.getBody().getUserId());
                        } else {
                            phoneAuthenPersenter.postPhone(edtPhonePwd.getText().toString(), bean.getBody().getUserId());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mActivity, ResetServicePasswordActivity.class));
                break;
            case R.id.iv_hide:
                // First tap: PSDSHOW is 0, so the text is shown and the counter becomes 1; the
                // second tap hides it again.
                if (PSDSHOW % 2 == 0) {
                    ivHide.setImageResource(R.drawable.ico_show);
                    MyUtils.setPassWordVisible(edtPhonePwd, true);
                    // Moves the caret back to the end of the text after the visibility change.
                    edtPhonePwd.setSelection(edtPhonePwd.getText().toString().length());
                } else {
                    ivHide.setImageResource(R.drawable.ico_hide);
                    MyUtils.setPassWordVisible(edtPhonePwd, false);
                    edtPhonePwd.setSelection(edtPhonePwd.getText().toString().length());
                }
                PSDSHOW++;
                break;
            case R.id.iv_delete_again:
                // Clearing the text also fires MyTextWatcher, which disables commit.
                edtPhonePwd.setText("");
                ivDeleteAgain.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same prompt check as the header back icon.
        showDialogOrFinish();
    }

    private void showDialogOrFinish() {
        UserStateBean userStateBean = new UserStateBean();
        userStateBean = MySharedData.getAllDate(mActivity, userStateBean);
        String mobile = userStateBean.getMobile();
        // The prompt appears only while the stored mobile is "0" and the flag for this user on
        // this screen is unset; for user "abc" the key is "abc" followed by this class's full
        // name.
        if (mobile.equals("0") && !MySharedData.sharedata_ReadBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName())) {
            new PopupWindowManager(mActivity).showProblem(new IOnClickListeners() {
                @Override
                public void onClickTryAlgin() {
                    // Both buttons set the flag, so the prompt shows at most once per user;
                    // try-again leaves the screen open, confirm closes it.
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                }

                @Override
                public void onClickComfirm() {
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                    finish();
                }
            }, "100094");
        } else {
            finish();
        }
    }

    @Override
    public void commitOK() {
        // Tells the calling activity that authentication went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getResultState(int code) {
        // Stored first, so the next commit sends the request that matches the hint set below.
        commitState = code;
        if (code == 100000) {//验证码
            // The 100000 and 100004 branches clear the entry so a previous secret is not resent as
            // the new kind; 100001 keeps the text and changes only the hint and link.
            edtPhonePwd.setText("");
            edtPhonePwd.setHint(getString(R.string.please_input_sms_code));
            tvForgetPassword.setVisibility(View.GONE);
        } else if (code == 100004) {//查询密码
            edtPhonePwd.setText("");
            edtPhonePwd.setHint(getString(R.string.please_input_query_pwd));
            tvForgetPassword.setVisibility(View.VISIBLE);
        } else if (code == 100001) {
            edtPhonePwd.setHint(getString(R.string.please_input_query_pwd));
            tvForgetPassword.setVisibility(View.VISIBLE);
        }
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (edtPhonePwd.getText().toString().isEmpty()) {
                ivDeleteAgain.setVisibility(View.GONE);
            } else {
                ivDeleteAgain.setVisibility(View.VISIBLE);
            }

            // Commit needs at least three characters: "12" keeps it disabled, "123" enables it.
            if (edtPhonePwd.getText().toString().length() >= 3) {
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
