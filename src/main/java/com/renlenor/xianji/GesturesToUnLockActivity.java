/*
 * Unlocks the app with a stored gesture pattern and, on a match, logs in again with the saved user
 * name and password to refresh the token. onCreate loads the saved PassWordBean and the stored
 * gesture string before it wires the completion listener, so both are read first. initUI then
 * fills the header and the masked phone number from that bean. A successful login stores the new
 * token and opens MainActivity; any other status clears the token and sends the user to
 * RegisteredPhoneActivity.
 */
package com.renlenor.xianji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MyView.GesturesView;
import com.renlenor.xianji.activity.users.RegisteredPhoneActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.Impl.LoginImpl;
import com.renlenor.xianji.mvp.iBiz.ILoginBiz;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.OkhttpUtil;

import view.RoundImageView;

/**
 * Description：手势密码解锁
 */
public class GesturesToUnLockActivity extends ParentActivity {
    @BindView(R.id.multi_tv_token_time_hint)
    TextView multiTvTokenTimeHint;
    @BindView(R.id.mPassWordView)
    GesturesView mPassWordView;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    GesturesToUnLockActivity mActivity;
    ILoginBiz iLoginBiz;

    /**
     * intent获取标识
     */
    String toLogin;
    PassWordBean passWordBean;
    /**
     * Intent extra key whose value is read into toLogin in onCreate.
     */
    public static String TO_LOGING = "to_loging";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestures);
        ButterKnife.bind(this);
        mActivity = this;
        toLogin = getIntent().getStringExtra(TO_LOGING);
        iLoginBiz = new LoginImpl();
        //获取本地存储数据
        passWordBean = new PassWordBean();
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        // Read once here and captured by the listener, so a gesture saved after this screen opened
        // is not seen until the activity is created again.
        String guesPwd = ApplicationStateManager.getGuesturesPwd(mActivity);
        mPassWordView.setOnCompleteListener(new GesturesView.OnCompleteListener() {
            @Override
            public void onComplete(String psd) {
                // Only a non-empty pattern equal to the stored one starts a login; the password
                // sent is the saved one passed through SafePassword.savePassword.
                if (null != psd && psd.length() > 0 && guesPwd.equals(psd)) {
                    showLoading();
                    iLoginBiz.login(context, OkhttpUtil.GetUrlMode.NORMAL, new INetWorkCallBack() {
                        @Override
                        public void noNetWork() {
                            hideLoading();
                        }

                        @Override
                        public <T> void onSuccess(T url, Class aClass) {

                        }

                        @Override
                        public void onError(int status, String msg, Class aClass, String response) {
                            hideLoading();
                            // The login outcome arrives through onError; status 200 is the success
                            // case, and msg then carries the new token, which is written back to
                            // the saved bean.
                            if (status == 200) {
                                //成功填写token数据，刷新本地token
                                passWordBean.setToken(msg);
                                MySharedData.putAllDate(mActivity, passWordBean);
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // On any other status the saved token is cleared and this screen
                                // closes before the phone login screen opens; the error is shown
                                // afterwards.
                                ApplicationStateManager.exitToken(context);
                                finish();
                                Intent intent = new Intent(context, RegisteredPhoneActivity.class);
                                startActivity(intent);
                                showError(status, msg);
                            }

                        }
                    }, passWordBean.getUserName(), SafePassword.savePassword(passWordBean.getPassword()), "");


                } else if (psd.length() == 0) {
                    // An empty pattern is cleared without any error message.
                    mPassWordView.clearPassword();
                } else {
                    // A wrong pattern shows a toast, puts the view into its error state and then
                    // clears it through the overload that takes 1000.
                    makeToast("手势密码错误");
                    mPassWordView.error();
                    mPassWordView.clearPassword(1000);
                }
            }
        });
        initUI();
    }

    private void initUI() {
        tvBack.setImageResource(R.drawable.ico_close);
        setHeadName(tvHeadName, getString(R.string.gestures_to_conntiue));
        tvJump.setText(getString(R.string.user_pwd_to_login));
        // Shows the user name through SafePassword.encryptionPhoneNum only when one is saved; an
        // empty name leaves the hint text unchanged.
        if (!passWordBean.getUserName().isEmpty()) {
            multiTvTokenTimeHint.setText(SafePassword.encryptionPhoneNum(passWordBean.getUserName()));
        }
    }

    @OnClick({R.id.multi_tv_token_time_hint, R.id.tv_back, R.id.tv_jump})
    public void onClick(View view) {
        // Tapping the hint calls clearPassword(10). The back icon just closes the screen. The jump
        // link opens the phone login screen with the saved user name as TEL_NO and closes this
        // one.
        switch (view.getId()) {
            case R.id.multi_tv_token_time_hint:
                mPassWordView.clearPassword(10);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_jump:
                Intent intent = new Intent(mActivity, RegisteredPhoneActivity.class);
                intent.putExtra(RegisteredPhoneActivity.TEL_NO, passWordBean.getUserName());
                startActivity(intent);
                finish();
                break;
        }

    }
}
