/*
 * Shows the screen for a user with no bound bank card and sends them on to the next step. The
 * header's add icon and the bind button both show a loading indicator and then check authorization
 * through ApplicationStateManager.isAuthorized. After that check, the add icon asks the server
 * through IaddbankcardBiz.ifCanBindCard whether a card may be added and opens one of two add-card
 * screens for a result. The bind button instead goes straight to MainActivity. When an add-card
 * screen returns RESULT_OK under REQUEST_ADD_BANK, onActivityResult replaces this screen with
 * MyBankCardActivity.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.renlenor.xianji.activity.index.AddBankActivity;
import com.renlenor.xianji.activity.index.NoRealNameAddBankActivity;
import com.renlenor.xianji.bean.ISBankCardBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.Impl.AddBankCardImpl;
import com.renlenor.xianji.mvp.iBiz.IaddbankcardBiz;
import com.renlenor.xianji.utils.ApplicationStateManager;

import utils.INetWorkCallBack;

/**
 * 未绑定银行卡
 */
public class NoBindBankCardActivity extends ParentActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.btn_go_bindcard)
    Button btnGoBindcard;

    /**
     * Holds this activity so the anonymous listeners can use it as a Context and launch screens
     * from it. It is assigned in onCreate, so it is null until onCreate has run.
     */
    NoBindBankCardActivity mActivity;
    /**
     * A single request code used by both add-card launches and matched again in onActivityResult,
     * so all three places stay in step through this one field.
     */
    private int REQUEST_ADD_BANK = 10;

    /**
     * Created in onCreate and used only by the add-icon click path.
     */
    IaddbankcardBiz iaddbankcardBiz;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bind_bankcard);
        // Binding must happen before setHeadName and tvHeadRight are used; otherwise those fields
        // are still null.
        ButterKnife.bind(this);
        setHeadName(tvHeadName, getString(R.string.my_bankcard));
        mActivity = this;
        // The header's right-hand text view shows the add icon as its background and acts as the
        // add-card button.
        tvHeadRight.setBackgroundResource(R.drawable.icon_add);
        iaddbankcardBiz = new AddBankCardImpl();
    }

    @OnClick({R.id.tv_back, R.id.tv_head_right, R.id.btn_go_bindcard})
    public void onClick(View view) {
        // Switches on the id of the clicked view; the three cases match the ids listed in
        // @OnClick.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_head_right:
                // The loading indicator stays up across two network steps. It is hidden in the
                // outer onError and in the inner success, error and no-network callbacks.
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        iaddbankcardBiz.ifCanBindCard(mActivity, new INetWorkCallBack() {
                            @Override
                            public <T> void onSuccess(T t, Class cls) {
                                hideLoading();
                                ISBankCardBean bean = (ISBankCardBean) t;
                                // A stat of "1" opens an add-card screen. Any other value shows
                                // the server's message and sends the user to MainActivity after a
                                // delay.
                                if (bean.getBody().getStat().equals("1")) {
                                    // An empty name opens NoRealNameAddBankActivity. A non-empty
                                    // name opens AddBankActivity with the ADD_BANK extra set to
                                    // "add". Both are started for a result under REQUEST_ADD_BANK.
                                    if (bean.getBody().getName().isEmpty()) {
                                        startActivityForResult(new Intent(mActivity, NoRealNameAddBankActivity.class), REQUEST_ADD_BANK);
                                    } else {
                                        Intent intent = new Intent(mActivity, AddBankActivity.class);
                                        intent.putExtra(AddBankActivity.ADD_BANK, "add");
                                        startActivityForResult(intent,REQUEST_ADD_BANK);
                                    }
                                } else {
                                    showToast(bean.getMsg());
                                    // The runnable runs 2000 ms after posting, which leaves the
                                    // toast on screen briefly before MainActivity opens with the
                                    // REQUEST_GO_ONE extra and this screen finishes.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, MainActivity.class);
                                            intent.putExtra(MainActivity.REQUEST_GO_ONE, "");
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, 2000);
                                }
                            }

                            @Override
                            public void onError(int i, String s, String s1, Class cls, String s2) {
                                hideLoading();
                                showToast(s1);
                            }

                            @Override
                            public void onError(int i, String s, Class cls, String s2) {
                                hideLoading();
                            }

                            @Override
                            public void noNetWork() {
                                hideLoading();
                            }
                        }, "");
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.btn_go_bindcard:
                showLoading();
                // Uses the same authorization check, but on success goes directly to MainActivity
                // with REQUEST_GO_ONE instead of asking the server about binding.
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        hideLoading();
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra(MainActivity.REQUEST_GO_ONE, "");
                        startActivity(intent);
                        finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for REQUEST_ADD_BANK with RESULT_OK reacts. A cancelled add-card screen
        // returns here and leaves this screen open.
        if (requestCode==REQUEST_ADD_BANK){
            if (resultCode==RESULT_OK){
                startActivity(new Intent(mActivity,MyBankCardActivity.class));
                finish();
                // Called after finish so that no transition animation plays and the swap to
                // MyBankCardActivity looks instant.
                overridePendingTransition(0,0);
            }
        }
    }
}
