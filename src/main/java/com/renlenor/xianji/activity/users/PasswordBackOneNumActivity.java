/*
 * Collects the phone number for the first step of password recovery and moves to
 * PasswordBackTwoActivity once a verification code has been requested. A text watcher on the
 * number field shows the clear icon when the field has text, and enables the continue button only
 * when ValidationUtils.isMobile accepts the input. Pressing the button shows the loading indicator
 * and passes the field text to ResetPasswordOnePresenter. When the IMoberVerView callback
 * toConnutue runs, sendCode posts the RSA-encrypted number through ISendCodeBiz. Only a reply for
 * ConstantsUrls.SendCode with code 200 opens the next screen, and it carries the plain number.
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
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.Impl.SendCodeImpl;
import com.renlenor.xianji.mvp.iBiz.ISendCodeBiz;
import com.renlenor.xianji.mvp.presenter.ResetPasswordOnePresenter;
import com.renlenor.xianji.mvp.view.IMoberVerView;
import com.renlenor.xianji.utils.RsaUtils;
import com.renlenor.xianji.utils.ValidationUtils;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/*
 * 找回密码页
 */
public class PasswordBackOneNumActivity extends ParentActivity  implements IMoberVerView {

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
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_text_phone_name)
    TextView tvTextPhoneName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;


    PasswordBackOneNumActivity mActivity;
    ResetPasswordOnePresenter resetPasswordOnePresenter;
    ISendCodeBiz iSendCodeBiz ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_back_one);
        // Binding must come before onTextViewChanger and setEnabled, because both use bound views
        // such as etTel and tvHeadName, which are null until bound.
        ButterKnife.bind(this);
        mActivity = this;
        onTextViewChanger();
        setEnabled();
        iSendCodeBiz = new SendCodeImpl();
        // The activity is passed for both arguments; as an IMoberVerView it receives toConnutue,
        // which continues the flow into sendCode.
        resetPasswordOnePresenter = new ResetPasswordOnePresenter(mActivity,mActivity);
    }

    /**
     * @desc   获取验证码
     */
    public void sendCode(final String userMob) {
        // The loading indicator is hidden only in noNetWork and in the five-argument onError
        // overload; the onSuccess and four-argument onError bodies are empty.
        showLoading();
        iSendCodeBiz.sendCode(mActivity, OkhttpUtil.GetUrlMode.NORMAL, new INetWorkCallBack() {
                    @Override
                    public void noNetWork() {
                        hideLoading();
                    }

                    @Override
                    public <T> void onSuccess(T object, Class clazz) {

                    }

                    @Override
                    public void onError(int cdoe, String desc, Class clazz,String error) {

                    }

                    // The send-code reply, success included, arrives in this overload, so the
                    // status code and URL decide what happens next.
                    @Override
                    public void onError(int cdoe, String desc,String error, Class clazz, String loginUrl) {
                        hideLoading();
                        showError(cdoe,error);
                        // Example: code 200 with loginUrl equal to ConstantsUrls.SendCode opens
                        // step two. Any other code keeps the user on this page after showError has
                        // run.
                        if (loginUrl.equals(ConstantsUrls.SendCode)&&cdoe==200) {
                            // The unencrypted number goes to the next screen, while the request
                            // itself carried RsaUtils.rsaEncryption(userMob).
                            startActivity(new Intent(mActivity, PasswordBackTwoActivity.class).putExtra(PasswordBackTwoActivity.USERPHONE, (userMob)));
                        }
                    }
                }, "10001",
                RsaUtils.rsaEncryption(userMob), ConstantsUrls.SendCode);
    }

    private void setEnabled() {

        setHeadName(tvHeadName, getString(R.string.password_found));
        // Of the three step labels, only the phone-number one is enabled here.
        tvInputPhoneNo.setEnabled(true);
    }

    /**
     * 获取电话号码
     */
    private String getPhoneNumber() {
        return etTel.getText().toString();
    }

    private void onTextViewChanger() {
        etTel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                String tel = text.toString();
                // Any text at all shows the clear icon, even when it does not yet pass the mobile
                // check.
                if (tel.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // The button state follows every edit. An empty field, or any text isMobile
                // rejects, leaves it disabled, so clicks are only possible for accepted numbers.
                if (ValidationUtils.isMobile(tel)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }


    @OnClick({R.id.tv_back, R.id.btn_login, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_login:
                /* 验证电话号码 */
                showLoading();
                resetPasswordOnePresenter.toMobberVer("2.0",getPhoneNumber());
                break;
            case R.id.iv_delete:
                // Clearing the field fires the watcher with empty text, which hides this icon and
                // disables the continue button.
                etTel.setText("");
                break;
        }
    }

    @Override
    public void toConnutue() {
        // Reads the field again at call time, so the code is requested for whatever number the
        // field holds now.
        sendCode(getPhoneNumber());
    }
}
