/*
 * Shows the security settings screen, with links to change the login password, reset or switch the
 * gesture password, and log out. onCreate binds the views and calls initUI, which sets the gesture
 * icon and the reset row based on whether a gesture password is stored. onClick handles each tap
 * by view id. The gesture switch alternates its action by how often it has changed, and when
 * switching on it waits for onActivityResult before showing the enabled state.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.ApplicationStateManager;

/**
 * 安全设置
 */
public class SecuritySettingsActivity extends ParentActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_update_pwd)
    RelativeLayout rlUpdatePwd;
    @BindView(R.id.rl_update_guest_pwd)
    RelativeLayout rlUpdateGuestPwd;
    @BindView(R.id.rl_rest_guest_pwd)
    RelativeLayout rlRestGuestPwd;
    @BindView(R.id.btn_safe_exit)
    Button btnSafeExit;
    @BindView(R.id.iv_guest)
    ImageView ivGuest;
    /**
     * Request code matched in onActivityResult to recognise the result of gesture setup.
     */
    private int REQUEST_SETGUEST = 11; // 请求设置手势密码
    /**
     * Counts changes of the gesture switch, starting odd when no gesture is stored. Its parity
     * decides what the next tap does in onClick.
     */
    int TAG_GUEST = 0;

    SecuritySettingsActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.safe_setting));
        initUI();
    }

    private void initUI() {
        // An empty stored string means no gesture password, so the reset row is hidden.
        if (ApplicationStateManager.getGuesturesPwd(mActivity).length() > 0) {
            ivGuest.setImageResource(R.drawable.icon_guest_open);
            rlRestGuestPwd.setVisibility(View.VISIBLE);
        } else {
            rlRestGuestPwd.setVisibility(View.GONE);
            ivGuest.setImageResource(R.drawable.icon_guest_close);
            TAG_GUEST = 1;
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_update_pwd, R.id.rl_rest_guest_pwd, R.id.btn_safe_exit, R.id.iv_guest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_update_pwd:
                // 跳转到修改登录密码
                startActivity(new Intent(SecuritySettingsActivity.this, UpdatePasswordActivity.class));
                break;
            case R.id.rl_rest_guest_pwd: // 重置手势密码
                Intent intent = new Intent(mActivity, ValidationGuestActivity.class);
                // Only the presence of the RESET_GUEST_PWD key is passed; its value is empty.
                intent.putExtra(ValidationGuestActivity.RESET_GUEST_PWD, "");
                startActivity(intent);
                break;
            case R.id.btn_safe_exit: // 退出登录
                // The token is cleared before MainActivity starts with EXIT_APP set to "1", and
                // then this screen finishes.
                ApplicationStateManager.exitToken(SecuritySettingsActivity.this);
                Intent i = new Intent(SecuritySettingsActivity.this, MainActivity.class);
                i.putExtra(MainActivity.EXIT_APP, "1");
                startActivity(i);
                finish();
                break;
            case R.id.iv_guest: // 手势密码开启和关闭
                // Example: with TAG_GUEST at 0, the first tap clears the gesture password and
                // hides the reset row. The next tap, at 1, opens GesturesLockSetActivity. The
                // counter goes up only when the switch actually changes state.
                if (TAG_GUEST % 2 == 0) {
                    rlRestGuestPwd.setVisibility(View.GONE);
                    ivGuest.setImageResource(R.drawable.icon_guest_close);
                    ApplicationStateManager.resetGuessPwd(mActivity);
                    TAG_GUEST++;
                } else {
                    Intent i2 = new Intent(mActivity, GesturesLockSetActivity.class);
                    i2.putExtra(GesturesLockSetActivity.SET_GUEST_PWD, "");
                    startActivityForResult(i2, REQUEST_SETGUEST);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful setup turns the icon on, shows the reset row and sets STATE_GESTURESS.
        // A cancelled setup leaves the off state on screen.
        if (requestCode == REQUEST_SETGUEST && resultCode == RESULT_OK) {
            ivGuest.setImageResource(R.drawable.icon_guest_open);
            rlRestGuestPwd.setVisibility(View.VISIBLE);
            ApplicationStateManager.STATE_GESTURESS = true;
            TAG_GUEST++;
        }
    }
}
