/*
 * Runs the registration step for a phone number received in the launching intent. The user
 * requests an SMS code, which starts a 60-second countdown and sends the RSA-encrypted number to
 * the presenter. The user then enters a six-digit code and a password and passes a slide check.
 * The register button calls presenter.toVerifyPhoneNumber. isEffectivePhoneNumber(true) triggers
 * the actual registration through toRegistered. registSuccessful stores the credentials and token,
 * then opens gesture-lock setup or the main target class.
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
import com.renlenor.xianji.MyView.SlideUnlockView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.RegisteredBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.presenter.RegisteredPresenter;
import com.renlenor.xianji.mvp.view.IRegisteredView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.RsaUtils;
import com.renlenor.xianji.utils.SafePassword;
import com.renlenor.xianji.utils.TimerUtils;
import com.renlenor.xianji.utils.ValidationUtils;

import utils.MySharedData;
import utils.MyUtils;

public class RegisteredActivity extends ParentActivity implements IRegisteredView {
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
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_again)
    ImageView ivDeleteAgain;
    @BindView(R.id.iv_password_hide)
    ImageView ivPasswordHide;
    @BindView(R.id.tv_slider)
    TextView tvSlider;
    @BindView(R.id.slideUnlockView)
    SlideUnlockView slideUnlockView;
    @BindView(R.id.rl_slider)
    RelativeLayout rlSlider;
    @BindView(R.id.btn_registered)
    Button btnRegistered;
    @BindView(R.id.tv_registered_instructions)
    TextView tvRegisteredInstructions;
    @BindView(R.id.tv_registered_instructions2)
    TextView tvRegisteredInstructions2;
    RegisteredPresenter presenter;
    TimerUtils timerUtils;
    RegisteredActivity mActivity;
    /**
     * Overwritten in getData by the intent extra, so the initial "" lasts only until onCreate
     * runs.
     */
    String telNo = "";
    /**
     * Parity counter for the password visibility toggle: an even value means the password is
     * hidden.
     */
    int HIDETAG = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        mActivity = this;

        getData();
        initSlider();
        setEditTextWatcher();
        setHeadName(tvHeadName, getResources().getString(R.string.registered));

        presenter = new RegisteredPresenter(mActivity, mActivity);

    }

    void initSlider() {
        slideUnlockView.setOnUnLockListener(new SlideUnlockView.OnUnLockListener() {
            @Override
            public void setUnLocked(boolean unLocked) {
                // A completed slide counts only if the code has exactly 6 characters and the
                // password at least 6; for example, code "12345" resets the slider and keeps
                // registration disabled.
                if (unLocked) {
                    if (edVerificationCode.getText().toString().length() == 6 && etPassword.getText().toString().length() >= 6) {
                        tvSlider.setText(getString(R.string.validation_ok));
                        tvSlider.setTextColor(0xff00ff00);
                        btnRegistered.setEnabled(true);
                    } else {
                        tvSlider.setText(getString(R.string.move_right_sliding_validation));
                        tvSlider.setTextColor(getResources().getColor(R.color.head_text_color));
                        makeToast("请输入正确格式的验证码或者密码");
                        slideUnlockView.reset();
                        btnRegistered.setEnabled(false);
                    }
                } else {
                    // The slider went back to locked, so the prompt returns and registration is
                    // disabled.
                    tvSlider.setText(getString(R.string.move_right_sliding_validation));
                    tvSlider.setTextColor(getResources().getColor(R.color.head_text_color));
                    btnRegistered.setEnabled(false);
                }
            }
        });
    }

    private void getData() {
        telNo = getIntent().getStringExtra(RegisteredPhoneActivity.TEL_NO);
    }

    private void setEditTextWatcher() {
        edVerificationCode.addTextChangedListener(new TextChangeListeners());
        etPassword.addTextChangedListener(new TextChangeListeners());
    }

    @OnClick({R.id.tv_back, R.id.tv_get_verification_code, R.id.btn_registered,
            R.id.iv_delete_again, R.id.iv_password_hide, R.id.tv_registered_instructions
            , R.id.tv_registered_instructions2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_verification_code:
                // Each tap builds a new 60000 ms countdown with 1000 ms ticks, displayed on the
                // same text view.
                timerUtils = new TimerUtils(60000, 1000, tvGetVerificationCode);
                timerUtils.start();
                // The number is encrypted with RsaUtils before it reaches the presenter; "10000"
                // is passed through as is.
                presenter.senCode("10000", RsaUtils.rsaEncryption(telNo));
                break;
            case R.id.btn_registered:
                // Checked independently of the slider: the code must be 6 characters and the
                // password must pass ValidationUtils.isTruePassword, and a rejected password is
                // cleared.
                if (edVerificationCode.getText().toString().length() == 6) {
                    if (ValidationUtils.isTruePassword(etPassword.getText().toString())) {
                        showLoading();
                        // Registration does not start here; it waits for the presenter to call
                        // isEffectivePhoneNumber.
                        presenter.toVerifyPhoneNumber(telNo);
                    } else {
                        makeToast(getString(R.string.photo_password_auth));
                        etPassword.setText("");
                    }
                } else {
                    makeToast("请输入六位数验证码");
                }
                break;
            case R.id.iv_delete_again:
                etPassword.setText("");
                ivDeleteAgain.setVisibility(View.GONE);
                break;
            case R.id.iv_password_hide:
                // First tap: HIDETAG is 0, so the password is shown and the counter becomes 1; the
                // next tap hides it.
                if (HIDETAG % 2 == 0) {
                    ivPasswordHide.setImageResource(R.drawable.ico_show);
                    MyUtils.setPassWordVisible(etPassword, true);
                } else {
                    MyUtils.setPassWordVisible(etPassword, false);
                    ivPasswordHide.setImageResource(R.drawable.ico_hide);
                }
                HIDETAG++;
                break;
            case R.id.tv_registered_instructions:
                Intent intent = new Intent(mActivity, MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.WEB_URL, ConstantsUrls.RegistYinSiUrl);
                startActivity(intent);
                break;
            case R.id.tv_registered_instructions2:
                // Reuses the intent variable declared in the previous case, since all cases share
                // one switch scope.
                intent = new Intent(mActivity, MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.WEB_URL, ConstantsUrls.RegistBaoMiUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * One instance is attached to each of the two fields, so an edit to either one runs this
     * logic.
     */
    class TextChangeListeners implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit undoes a completed slide, so the slide check always reflects the current
            // code and password.
            slideUnlockView.reset();
            tvSlider.setText(getString(R.string.move_right_sliding_validation));
            tvSlider.setTextColor(getResources().getColor(R.color.head_text_color));
            // Enablement here depends only on whether the password is non-empty; the length checks
            // run again in onClick.
            if (etPassword.getText().toString().isEmpty()) {
                btnRegistered.setEnabled(false);
                ivDeleteAgain.setVisibility(View.GONE);
            } else {
                btnRegistered.setEnabled(true);
                ivDeleteAgain.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public void toRegistered() {
        // The password goes through SafePassword.savePassword before it is sent; the other values
        // are sent as typed or passed in.
        presenter.registered("2.0", "android",
                edtInviteCode.getText().toString(),
                edVerificationCode.getText().toString(),
                telNo,
                SafePassword.savePassword(etPassword.getText().toString()));
    }


    @Override
    public void getDatas(RegisteredBean bean) {
        // Only clears the loading indicator shown before verification.
        hideLoading();
    }

    @Override
    public void isEffectivePhoneNumber(boolean isEffectivePhoneNumber) {
        // Only a true result continues to registration; false does nothing here.
        if (isEffectivePhoneNumber) {
            toRegistered();
        }
    }

    @Override
    public void registSuccessful(String token) {
        hideLoading();
        makeToast("登录成功");
        PassWordBean passWordBean = new PassWordBean();
        // The stored bean is loaded first so its other fields survive when it is written back with
        // the new user name, password and token.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        passWordBean.setUserName(telNo);
        passWordBean.setPassword(etPassword.getText().toString());
        passWordBean.setToken(token);
        MySharedData.putAllDate(mActivity, passWordBean);

        // If the first-open gesture flag is unset, it is set and gesture setup opens. Otherwise
        // setup opens only when no gesture password is stored, and if one exists the app goes
        // straight to HApplication.toIntentClass.
        if (!ApplicationStateManager.isFirstOpen(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD)) {
            //第一次打开app手势密码
            ApplicationStateManager.setFirstOpenState(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD, true);
            startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
        } else if (ApplicationStateManager.getGuesturesPwd(mActivity).isEmpty()) {
            startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
        } else {//进入app
            ApplicationStateManager.STATE_GESTURESS = true;
            startActivity(new Intent(mActivity, HApplication.toIntentClass));
        }
        // Each branch ends by closing the registration screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the view after the activity is destroyed.
        if (timerUtils != null) timerUtils.cancel();
        super.onDestroy();
    }
}
