/*
 * Screen for changing the service password with an SMS code. It prefills the phone field from
 * stored PassWordBean data. Both sending the code and submitting the new password pass through
 * ApplicationStateManager.isAuthorized before ResetServicePresenter is called. The presenter
 * reports back through the IResetServicePasswordView callbacks getMsnCode and resetPwdSuccessful,
 * which show a toast and, on success, close the screen. A text watcher on the code field gates the
 * commit button, and a TimerUtils bound to tvGetsms is started on entry and again on every resend
 * tap.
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
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.ResetServicePresenter;
import com.renlenor.xianji.mvp.view.IResetServicePasswordView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.TimerUtils;

import utils.MySharedData;

public class VerifySrvicePasswordActivity extends ParentActivity implements IResetServicePasswordView {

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
    @BindView(R.id.tv_getsms)
    TextView tvGetsms;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    TimerUtils timerUtils;
    /**
     * Built with this activity as both context and view, so its results come back to the callbacks
     * below.
     */
    ResetServicePresenter resetServicePwdPresenter;
    VerifySrvicePasswordActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_service_password);
        ButterKnife.bind(this);
        mActivity = this;
        initUI();

    }

    private void initUI() {
        PassWordBean passWordBean = new PassWordBean();
        // getAllDate fills the passed bean from shared data, and the returned instance replaces
        // the fresh one.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        edtPhone.setText(passWordBean.getUserName());
        resetServicePwdPresenter = new ResetServicePresenter(mActivity, mActivity);
        // Started immediately in initUI, so the countdown runs as soon as the screen opens, before
        // any resend tap.
        timerUtils = new TimerUtils(60000, 1000, tvGetsms);
        timerUtils.start();
        edtPhonePwd.addTextChangedListener(new MyTextWatcher());

    }

    @OnClick({R.id.tv_back, R.id.btn_commit, R.id.tv_forget_password, R.id.tv_getsms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Loading is shown before the authorization check, and only the error path hides
                // it here.
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Sends the field's text as it is at the moment authorization succeeds.
                        resetServicePwdPresenter.postResetPwd(edtPhonePwd.getText().toString());
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mActivity, GetPhoneNumberActivity.class));
                break;
            case R.id.tv_getsms:
                // The timer restarts before the authorization result arrives, so it runs even when
                // the check fails.
                timerUtils.start();
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        resetServicePwdPresenter.getMSNCode();
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
        }
    }

    @Override
    public void getMsnCode() {
        makeToast(getString(R.string.msn_alearly_send));
    }

    @Override
    public void resetPwdSuccessful() {
        makeToast(getString(R.string.password_reset_ok));
        finish();
    }

    @Override
    protected void onDestroy() {
        timerUtils.cancel();
        super.onDestroy();
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Commit is enabled only for four or more characters: "123" keeps it disabled and
            // "1234" enables it. Until the first edit, the button keeps whatever state it started
            // with.
            if (edtPhonePwd.getText().toString().length() > 3) {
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
