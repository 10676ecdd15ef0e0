/*
 * Lets the user draw a gesture password twice and stores it once both drawings match. Every
 * drawing arrives through the listener that setGesturesPwd sets on mPassWordView, while mGtsView
 * only mirrors the last pattern. The fields TAG and guestPwd carry the first drawing into the
 * second callback. setGuestPwd, read from the launching Intent, decides whether a successful save
 * returns RESULT_OK to the caller or opens MainActivity.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.MyView.GesturesView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

public class GesturesLockSetActivity extends ParentActivity {
    GesturesLockSetActivity mActivity;

    //手势验证密码视图
    @BindView(R.id.mPassWordView)
    GesturesView mPassWordView;
    //绘制手势的视图
    @BindView(R.id.mGtsView)
    GesturesView mGtsView;
    //跳过视图
    @BindView(R.id.tv_jump)
    TextView tvJump;
    //标题布局
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    //提示信息
    @BindView(R.id.multi_tv_token_time_hint)
    TextView multiTvTokenTimeHint;
    /**
     * Value of the SET_GUEST_PWD extra; only whether it is null is ever checked. Non-null hides
     * the skip link and ends with RESULT_OK, while null ends by opening MainActivity.
     */
    String setGuestPwd = "";
    /**
     * Setup step: 1 while waiting for the first drawing, 2 while waiting for the confirmation. It
     * never returns to 1, so after a mismatch the next drawing is checked again against the kept
     * first one.
     */
    int TAG = 1;
    /**
     * First drawing, kept so the confirmation can be compared against it.
     */
    String guestPwd = "";
    public static String SET_GUEST_PWD = "set_guest_pwd";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_gestures);
        // Fills the @BindView fields, so it must run before initUI and setGesturesPwd, which both
        // use them.
        ButterKnife.bind(this);
        mActivity = this;
        setGuestPwd = getIntent().getStringExtra(SET_GUEST_PWD);
        initUI();
        setGesturesPwd();
    }

    @OnClick({R.id.tv_jump, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_jump:
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    // 初始化UI
    void initUI() {
        // mGtsView only previews patterns; with touch off, input comes from mPassWordView alone.
        mGtsView.disableTouch();
        setHeadName(tvHeadName, getString(R.string.create_gestures_password));
        tvJump.setVisibility(View.VISIBLE);
        multiTvTokenTimeHint.setText(getString(R.string.gestures_text_info));
        // The skip link starts visible and is hidden when an extra was passed, so only a launch
        // without the extra can skip setup.
        if (setGuestPwd != null) {
            tvJump.setVisibility(View.GONE);
        }
    }

    // 设置访客手势密码
    public void setGesturesPwd() {
        // Step 1 keeps the drawing and asks for it again. Step 2 either saves and shows the
        // prompt, or reports a mismatch.
        mPassWordView.setOnCompleteListener(new GesturesView.OnCompleteListener() {
            @Override
            public void onComplete(String mPassword) {
                // An empty pattern just resets the view and leaves TAG and guestPwd unchanged.
                if (mPassword.isEmpty()) {
                    mPassWordView.clearPassword();
                    return;
                }
                // Show the drawn pattern on the preview before handling the step.
                mGtsView.drowPoint(mPassword);
                if (TAG == 1) {
                    TAG += 1;
                    guestPwd = mPassword;
                    multiTvTokenTimeHint.setTextColor(mActivity.getResources().getColor(R.color.hint_colr));
                    multiTvTokenTimeHint.setText(getString(R.string.please_to_set_new_guest_pwd2));
                    mPassWordView.clearPassword(1000L);
                    mGtsView.clearPassword();
                } else if (TAG == 2) {
                    if (guestPwd.equals(mPassword)) {
                        // Only a confirmed pattern is saved; the screen is left only from the
                        // prompt's dismiss callback.
                        ApplicationStateManager.setGuesturesPwd(mActivity, mPassword);
                        PopupWindowManager popupWindowManager = new PopupWindowManager(mActivity);
                        popupWindowManager.showGestuersWindow(new OnPopuwindowDissMiss() {
                            @Override
                            public void onDissMiss() {
                                if (setGuestPwd != null) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        multiTvTokenTimeHint.setTextColor(mActivity.getResources().getColor(R.color.guest_error_text_color));
                        multiTvTokenTimeHint.setText(getString(R.string.password_no_save));
                        // Mismatch: show the error text and reset both views, but keep TAG at 2
                        // and guestPwd, so the user retries the confirmation instead of starting
                        // over.
                        mPassWordView.error();
                        mPassWordView.clearPassword(1000L);
                        mGtsView.clearPassword();
                    }
                }
            }
        });
    }

    /**
     * Callback handed to PopupWindowManager.showGestuersWindow, so the activity finishes or
     * navigates only when onDissMiss is called.
     */
    public interface OnPopuwindowDissMiss {
        void onDissMiss();
    }
}
