/*
 * Final step of password recovery: sets a new password using the phone and code passed from
 * PasswordBackTwoActivity. Two password fields share one watcher class that drives the clear icons
 * and enables the button only when both fields reach six characters. On click, the fields must
 * match exactly; if they do, loading is shown and ResetPasswordPresenter receives the phone, the
 * SafePassword.savePassword form of the password and the code. Results return through
 * IResetPasswordView. resetPasswordOK() goes to LoginActivity with the phone.
 * resetPasswordOK(String) saves the credentials and token, then routes to gesture setup or
 * HApplication.toIntentClass. The eye icons use parity counters to toggle masking.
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

import com.renlenor.xianji.HApplication;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.presenter.ResetPasswordPresenter;
import com.renlenor.xianji.mvp.view.IResetPasswordView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;

import utils.MySharedData;
import utils.MyUtils;

/**
 * 忘记密码 重置密码
 */
public class PasswordBackThreeActivity extends ParentActivity implements IResetPasswordView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_input_phone_no)
    TextView tvInputPhoneNo;
    @BindView(R.id.tv_input_valadation_no)
    TextView tvInputValadationNo;
    @BindView(R.id.tv_input_password)
    TextView tvInputPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_hide)
    ImageView ivPasswordHide;
    @BindView(R.id.iv_delete_again)
    ImageView ivDeleteAgain;
    @BindView(R.id.tv_password_again)
    TextView tvPasswordAgain;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.iv_password_hide2)
    ImageView ivPasswordHide2;
    @BindView(R.id.iv_delete_again2)
    ImageView ivDeleteAgain2;
    @BindView(R.id.btn_setpassword)
    Button btnSetpassword;

    PasswordBackThreeActivity mActivity;
    ResetPasswordPresenter resetPasswordPresenter;
    /**
     * The empty defaults are replaced in getIntentDatas, and getStringExtra returns null when an
     * extra is absent.
     */
    String userPhone = "";
    String useCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_three);
        ButterKnife.bind(this);
        mActivity = this;
        setEnable();
        setTextChange();
        getIntentDatas();
        resetPasswordPresenter = new ResetPasswordPresenter(this, this);
    }

    void getIntentDatas() {
        userPhone = getIntent().getStringExtra(PasswordBackTwoActivity.USERPHONE);
        useCode = getIntent().getStringExtra(PasswordBackTwoActivity.USERCODE);
    }

    

    /**
     * 判断两次输入密码是否一样
     */
    boolean isPassword() {
        // The comparison is exact, so case and whitespace count. Two empty fields are equal, but
        // the button stays disabled until both have at least six characters.
        return etPassword.getText().toString().equals(etPasswordAgain.getText().toString());
    }

    /*
    请求服务器 --> 重置密码
     */
    void postCode() {
        showLoading();
        // The second field is sent; isPassword has already confirmed it equals the first.
        resetPasswordPresenter.toResetPassword(userPhone, SafePassword.savePassword(etPasswordAgain.getText().toString()), useCode);
    }

    private void setEnable() {
        setHeadName(tvHeadName, getString(R.string.password_found));
        tvInputPassword.setEnabled(true);
    }

    private void setTextChange() {
        // Each field gets its own watcher instance, but both recompute the state of both fields,
        // so an edit to either one updates every icon and the button.
        etPassword.addTextChangedListener(new PasswordChangeLister());
        etPasswordAgain.addTextChangedListener(new PasswordChangeLister());
    }

    /**
     * Parity counter for setPasswordType: an even value shows etPasswordAgain's text, an odd value
     * masks it, and each call flips it.
     */
    int Tag = 0;

    private void setPasswordType() {
        if (Tag % 2 == 0) {
            MyUtils.setPassWordVisible(etPasswordAgain, true);
        } else {
            MyUtils.setPassWordVisible(etPasswordAgain, false);
        }
        Tag++;
    }

    /**
     * Parity counter for the first field's eye icon. At 0 the first tap shows the text with
     * ico_show, at 1 the next tap masks it with ico_hide, and so on.
     */
    int PASSWORDTAG = 0;

    /**
     * Same parity scheme as PASSWORDTAG, applied to the confirmation field and ivPasswordHide2.
     */
    int PASSWORD2TAG = 0;

    @OnClick({R.id.tv_back, R.id.btn_setpassword, R.id.iv_delete_again, R.id.iv_delete_again2, R.id.iv_password_hide2, R.id.iv_password_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_setpassword:
                boolean isPassword = isPassword();
                if (isPassword) {
                    postCode();
                } else {
                    // On a mismatch only a toast is shown; no request is sent and no loading
                    // indicator appears.
                    makeToast(getString(R.string.password_difrence));
                }
                break;
            case R.id.iv_delete_again:
                // setText("") fires the watcher, which hides this clear icon and disables the
                // button.
                etPassword.setText("");
                break;
            case R.id.iv_password_hide:
                if (PASSWORDTAG % 2 == 0) {
                    MyUtils.setPassWordVisible(etPassword, true);
                    ivPasswordHide.setImageResource(R.drawable.ico_show);
                } else {
                    ivPasswordHide.setImageResource(R.drawable.ico_hide);
                    MyUtils.setPassWordVisible(etPassword, false);
                }
                PASSWORDTAG++;
                break;
            case R.id.iv_delete_again2:
                etPasswordAgain.setText("");
                break;

            case R.id.iv_password_hide2:
                if (PASSWORD2TAG % 2 == 0) {
                    MyUtils.setPassWordVisible(etPasswordAgain, true);
                    ivPasswordHide2.setImageResource(R.drawable.ico_show);
                } else {
                    ivPasswordHide2.setImageResource(R.drawable.ico_hide );
                    MyUtils.setPassWordVisible(etPasswordAgain, false);
                }
                PASSWORD2TAG++;
                break;
        }
    }


    @Override
    public void resetPasswordOK() {
        // 重置密码完成  返回登录页 将手机号传递过去
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // The phone number is passed under RegisteredPhoneActivity.TEL_NO so the login screen can
        // receive it.
        intent.putExtra(RegisteredPhoneActivity.TEL_NO, userPhone);
        startActivity(intent);
        // Finishing removes this screen, so Back from the login page does not return to it.
        finish();
    }

    @Override
    public void resetPasswordError() {
    }

    @Override
    public void resetPasswordOK(String Token) {
        hideLoading();
        makeToast("登录成功");
        /*
        保存所有信息到本地
         */
        PassWordBean passWordBean = new PassWordBean();
        // Starts from the bean returned by MySharedData.getAllDate, so fields not set below are
        // written back as they came.
        PassWordBean passWordBean1 = MySharedData.getAllDate(mActivity, passWordBean);
        passWordBean1.setUserName(userPhone);
        // The first field's text is stored as typed, not the SafePassword.savePassword form sent
        // to the server.
        passWordBean1.setPassword(etPassword.getText().toString());
        passWordBean1.setToken(Token);
        MySharedData.putAllDate(mActivity, passWordBean1);
        // If isFirstOpen returns false for FIRST_SET_GUESSPWD, the flag is set and gesture setup
        // opens. Later, gesture setup opens only when the stored gesture password is empty.
        // Otherwise STATE_GESTURESS is set and HApplication.toIntentClass opens.
        if (!ApplicationStateManager.isFirstOpen(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD)) {
                /*
                 * 手机启动的第一次
                 */
            ApplicationStateManager.setFirstOpenState(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD, true);
            startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
        } else {
                        /*
                        第一次之后
                         */
            if (ApplicationStateManager.getGuesturesPwd(mActivity).isEmpty()) {
                // 设置手势密码
                startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
            }
            else {
                ApplicationStateManager.STATE_GESTURESS = true;
                startActivity(new Intent(mActivity, HApplication.toIntentClass));
            }
        }
        // This screen finishes in every branch once the next activity has been started.
        finish();
    }

    class PasswordChangeLister implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 第一次密码
            if (etPassword.getText().toString().length() > 0) {
                ivDeleteAgain.setVisibility(View.VISIBLE);
            } else {
                ivDeleteAgain.setVisibility(View.GONE);
            }

            // 第二次密码
            if (etPasswordAgain.getText().toString().length() > 0) {
                ivDeleteAgain2.setVisibility(View.VISIBLE);
            } else {
                ivDeleteAgain2.setVisibility(View.GONE);
            }


            // Example: lengths 6 and 5 keep the button disabled, while 6 and 6 enable it even if
            // the texts differ; isPassword catches the mismatch on click.
            if (etPassword.getText().toString().length() >= 6 && etPasswordAgain.getText().toString().length() >= 6) {
                btnSetpassword.setEnabled(true);
            } else {
                btnSetpassword.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
