/*
 * Lets a user enter a new service password and submit it, after first confirming the session with
 * ApplicationStateManager.isAuthorized. The submission goes to IResetServicePasswordBiz, and its
 * callback reports outcomes through onError codes. One code opens VerifySrvicePasswordActivity and
 * closes this screen, another shows a success toast, and any other code shows the returned
 * message. A TextWatcher on the password field drives the clear icon and enables commit at four or
 * more characters, a tap counter toggles password visibility, and the phone field is prefilled
 * from MySharedData.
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
import com.renlenor.xianji.mvp.Impl.ResetServicePasswordImpl;
import com.renlenor.xianji.mvp.iBiz.IResetServicePasswordBiz;
import com.renlenor.xianji.utils.ApplicationStateManager;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.MyUtils;

/**
 * 服务密码页面
 * 忘记服务密码后,重置服务密码
 */
public class ResetServicePasswordActivity extends ParentActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.edt_phone_pwd)
    EditText edtPhonePwd;
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.iv_delete_again)
    ImageView ivDeleteAgain;

    @BindView(R.id.iv_hide)
    ImageView ivHide;
    /**
     * The same instance as this, kept as the Context for the anonymous callbacks below.
     */
    ResetServicePasswordActivity mActivity;
    IResetServicePasswordBiz iResetPwd;
    /**
     * Codes compared against erroId in the reset callback to choose the outcome.
     */
    public static int VER_CODE_STATE = 100000;
    public static int VER_SUCCESSFUL = 100003;
    /**
     * A tap counter whose parity selects password visibility: when it is even, the next tap shows
     * the password.
     */
    int PSDSHOW = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_service_password);
        ButterKnife.bind(this);
        mActivity = ResetServicePasswordActivity.this;
        setHeadName(tvHeadName, getString(R.string.set_new_pwd));
        initUI();
    }


    /**
     * 初始化界面,填入已保存的手机号
     */
    private void initUI() {
        iResetPwd = new ResetServicePasswordImpl();
        PassWordBean passWordBean = new PassWordBean();
        PassWordBean allDate = MySharedData.getAllDate(mActivity, passWordBean);
        edtPhone.setText(allDate.getUserName());
        // Only the password field is watched, so the commit button's enabled state depends on it
        // alone.
        edtPhonePwd.addTextChangedListener(new MyTextWatcher());
    }

    @OnClick({R.id.tv_back, R.id.tv_forget_password, R.id.btn_commit, R.id.iv_hide, R.id.iv_delete_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(mActivity, GetPhoneNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_commit:    // 提交
                // The loading indicator is shown before authorization and is hidden in the onError
                // paths below.
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean loginBean) {
                        // Sends the typed password, and an empty string as the last argument.
                        iResetPwd.resetServicePwd(mActivity, new INetWorkCallBack() {
                            @Override
                            public <T> void onSuccess(T data, Class type) {
                            }

                            @Override
                            public void onError(int erroId, String message, Class type, String extra) {
                                hideLoading();
                                // For example, erroId 100000 opens the verification screen and
                                // finishes this one, so Back does not return here; 100003 shows
                                // the reset-ok toast and stays on this screen.
                                if (erroId == VER_CODE_STATE) {
                                    startActivity(new Intent(mActivity, VerifySrvicePasswordActivity.class));
                                    finish();
                                } else if (erroId == VER_SUCCESSFUL) {
                                    makeToast(getString(R.string.password_reset_ok));
                                    return;
                                } else {
                                    makeToast(message);
                                }
                            }

                            @Override
                            public void noNetWork() {
                                hideLoading();
                            }
                        }, edtPhonePwd.getText().toString(), "");
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.iv_hide:
                // For example, PSDSHOW 0 is even, so the first tap shows the password with
                // ico_show; the counter becomes 1 and the second tap hides it again.
                if (PSDSHOW % 2 == 0) {
                    ivHide.setImageResource(R.drawable.ico_show);
                    MyUtils.setPassWordVisible(edtPhonePwd, true);
                    // Keeps the caret at the end of the text after the visibility change.
                    edtPhonePwd.setSelection(edtPhonePwd.getText().toString().length());
                } else {
                    ivHide.setImageResource(R.drawable.ico_hide);
                    MyUtils.setPassWordVisible(edtPhonePwd, false);
                    edtPhonePwd.setSelection(edtPhonePwd.getText().toString().length());
                }
                PSDSHOW++;
                break;
            case R.id.iv_delete_again:
                // setText notifies the watcher too, which hides the icon and disables commit; the
                // explicit GONE hides the icon directly as well.
                edtPhonePwd.setText("");
                ivDeleteAgain.setVisibility(View.GONE);
                break;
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
            // For example, "123" leaves commit disabled and "1234" enables it; there is no upper
            // limit.
            if (edtPhonePwd.getText().toString().length() >= 4) {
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
