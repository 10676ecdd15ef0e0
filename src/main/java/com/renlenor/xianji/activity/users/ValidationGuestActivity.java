/*
 * Walks the user through checking the stored guest gesture password, then drawing a new one twice
 * before saving it. Only mPassWordView takes touch input; each finished pattern is mirrored onto
 * the touch-disabled mGtsView. The field TAG decides what a pattern means: at 0 it is checked
 * against the stored value, at 1 it is recorded in password1, and at 2 the repeat is compared with
 * password1. The new pattern is written through ApplicationStateManager only after the
 * confirmation popup is dismissed, and then the activity closes.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MyView.GesturesView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

//嘉宾手势密码
public class ValidationGuestActivity extends ParentActivity {


    /**
     * Intent extra key read in onCreate. Any non-null value under it makes a correct old pattern
     * clear both grids and show the new-pattern prompt.
     */
    public static String RESET_GUEST_PWD = "reset_guest_pwd";
    ValidationGuestActivity mActivity;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.mGtsView)
    GesturesView mGtsView;
    @BindView(R.id.multi_tv_token_time_hint)
    TextView multiTvTokenTimeHint;
    @BindView(R.id.mPassWordView)
    GesturesView mPassWordView;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    PopupWindowManager popupWindowManager;
    /**
     * Becomes null in onCreate when the extra is missing, because getStringExtra returns null for
     * an absent key.
     */
    String resetPed = "";
    /**
     * Stage counter for the completion listener. It only moves from 0 to 1 to 2 and never goes
     * back, so leaving the screen is the only way to restart.
     */
    int TAG = 0;
    /**
     * First new pattern from stage 1, kept for the stage 2 comparison.
     */
    String password1 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_gestures);
        ButterKnife.bind(this);
        mActivity=this;
        popupWindowManager=new PopupWindowManager(mActivity);
        setHeadName(tvHeadName, getString(R.string.set_guest_pwd));
        setOnTouchListener();
        resetPed = getIntent().getStringExtra(RESET_GUEST_PWD);
    }

    private void setOnTouchListener() {
        mGtsView.disableTouch();
        mPassWordView.setOnCompleteListener(new GesturesView.OnCompleteListener() {
            @Override
            public void onComplete(final String password) {
                // The pattern is mirrored on the preview grid before any stage logic runs, so it
                // shows even for a wrong entry.
                mGtsView.drowPoint(password);
                // The stored value is read again on every completion, so the check always uses the
                // current saved value.
                String guesturesPwd = ApplicationStateManager.getGuesturesPwd(mActivity);
                if (TAG==0) {
                    if (password.equals(guesturesPwd)) {
                        TAG++;
                        // Without the extra the stage still advances to 1, but the hint is not
                        // changed and both grids keep the old pattern on screen.
                        if (resetPed != null) {
                            multiTvTokenTimeHint.setText(getString(R.string.please_to_set_new_guest_pwd));
                            multiTvTokenTimeHint.setTextColor(getResources().getColor(R.color.hint_colr));
                            mPassWordView.clearPassword();
                            mGtsView.clearPassword();
                        }
                    } else {
                        multiTvTokenTimeHint.setText(getString(R.string.guest_pwd_error));
                        multiTvTokenTimeHint.setTextColor(getResources().getColor(R.color.guest_error_text_color));
                        mPassWordView.error();
                        // The delayed clear keeps the error state visible for a moment. TAG stays
                        // 0, so the next attempt is checked against the stored value again.
                        mPassWordView.clearPassword(1000);
                        mGtsView.clearPassword();
                    }
                } else if (TAG==1) {
                    TAG++;
                    password1 = password;
                    multiTvTokenTimeHint.setText(getString(R.string.please_to_set_new_guest_pwd2));
                    multiTvTokenTimeHint.setTextColor(getResources().getColor(R.color.hint_colr));
                    mPassWordView.clearPassword();
                    mGtsView.clearPassword();
                } else if (TAG==2) {
                    // Example: if stage 1 gave "1235", a repeat of "1235" opens the popup. A
                    // repeat of "1236" shows the mismatch hint and leaves TAG at 2, so the next
                    // pattern is again compared with "1235" rather than starting over.
                    if (password1.equals(password)) {
                         popupWindowManager.showGestuersWindow(new GesturesLockSetActivity.OnPopuwindowDissMiss() {
                            @Override
                            public void onDissMiss() {
                                // Nothing is stored until the popup reports that it was dismissed.
                                ApplicationStateManager.setGuesturesPwd(mActivity,password);
                                finish();
                            }
                        });
                    } else {
                        multiTvTokenTimeHint.setText(getString(R.string.password_no_save));
                        multiTvTokenTimeHint.setTextColor(getResources().getColor(R.color.guest_error_text_color));
                        mPassWordView.error();
                        mPassWordView.clearPassword(1000);
                        mGtsView.clearPassword();
                    }
                }
            }
        });

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * Resets both grids without touching TAG or password1.
     */
    void clearGuesPwd() {
        mGtsView.clearPassword();
        mPassWordView.clearPassword();
    }
}
