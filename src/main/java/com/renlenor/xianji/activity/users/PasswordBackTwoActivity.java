/*
 * Second step of password recovery. The screen reads the phone number from its launching intent,
 * starts a countdown helper on the get-code text view and lets the user type a verification code.
 * The set-password button is enabled only while the code field is non-empty. Tapping it shows
 * loading and sends the phone and code through IMobpwdpreBiz.modpwdpre. When the callback's
 * onError reports code 200, PasswordBackThreeActivity opens with the same phone and code as
 * extras; any other code goes to showError.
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
import com.renlenor.xianji.mvp.Impl.IMobpwdpreImpl;
import com.renlenor.xianji.mvp.iBiz.IMobpwdpreBiz;
import com.renlenor.xianji.utils.TimerUtils;

import utils.INetWorkCallBack;

public class PasswordBackTwoActivity extends ParentActivity {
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
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.btn_setpassword)
    Button btnSetpassword;
    /**
     * Keys for intent extras: USERPHONE reads this screen's phone number and also passes it
     * forward, together with USERCODE.
     */
    public static String USERPHONE = "userPhone";
    public static String USERCODE = "userCode";
    /**
     * Replaced in onCreate; getStringExtra returns null when the launcher supplied no USERPHONE
     * extra, and that null is then sent with the request and passed forward.
     */
    private String userPhone = "";
    IMobpwdpreBiz iMobpwdpreBiz;
    PasswordBackTwoActivity mActivity;
    TimerUtils timerUtils;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_back_two);
        // Must follow setContentView so the views exist, and must precede the helper calls below,
        // which all use bound fields.
        ButterKnife.bind(this);
        mActivity = this;
        iMobpwdpreBiz = new IMobpwdpreImpl();
        userPhone = getIntent().getStringExtra(USERPHONE);
        setEnable();
        setTextChange();
        // A countdown starts as soon as the screen opens, before any tap on the get-code view.
        startTimer();
    }

    private void setEnable(){
        setHeadName(tvHeadName,getString(R.string.password_found));
        tvInputValadationNo.setEnabled(true);
    }

    private String getCode(){
        // Read again at every call, so both the code sent and the code passed forward match the
        // field at the moment of the tap.
        return edVerificationCode.getText().toString();
    }

    private void startTimer(){
        // Each call builds and starts a new TimerUtils; the latest is cancelled in onDestroy.
        timerUtils = new TimerUtils(60000L,1000L,tvGetVerificationCode);
        timerUtils.start();
    }

    @Override
    protected void onDestroy() {
        if (timerUtils != null) timerUtils.cancel();
        super.onDestroy();
    }

    private void setTextChange(){
        edVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character disables the button again, so the request can only
                // be sent with a code of at least one character.
                if (!s.toString().isEmpty()){
                    btnSetpassword.setEnabled(true);
                }else {
                    btnSetpassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.btn_setpassword,R.id.tv_get_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_verification_code:
                startTimer();
                break;
            case R.id.btn_setpassword:
                showLoading();
                // Arguments go in this order: the activity, the callback, then the phone and the
                // code read at tap time.
                iMobpwdpreBiz.modpwdpre(this, new INetWorkCallBack() {
                    @Override
                    public void noNetWork() {
                        hideLoading();
                    }

                    @Override
                    public <T> void onSuccess(T t, Class c) {

                    }

                    @Override
                    public void onError(int err_code, String err_msg, Class c, String property) {
                        hideLoading();
                        // The screen advances only when code 200 arrives through onError.
                        // mActivity is used as the Intent context because inside the anonymous
                        // callback `this` refers to the callback, not the activity.
                        if (err_code == 200){
                            startActivity(new Intent(mActivity,PasswordBackThreeActivity.class)
                            .putExtra(USERPHONE,userPhone)
                            .putExtra(USERCODE,getCode()));
                        }else {
                            showError(err_code,err_msg);
                        }
                    }
                },userPhone,getCode());
                break;
        }
    }
}
