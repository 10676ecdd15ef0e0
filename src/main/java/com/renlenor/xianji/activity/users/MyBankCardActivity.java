/*
 * Lists the signed-in user's bank cards in a pull-to-refresh list and lets them add a card, or,
 * when opened with the CHECKED_BANK_CARD extra, pick one and return it. MyBankCardPresenter
 * fetches the list for the user ID read from MySharedData and answers through getHeader,
 * getBankInfoList or pullRefreshComplte on this view. getHeader stores the card limit that the
 * add-card click later compares with the size of the held list. The add button first runs
 * ApplicationStateManager.isAuthorized, then IaddbankcardBiz.ifCanBindCard, and opens an add-card
 * screen for a result; a RESULT_OK reply reloads the list through initUI.
 */
package com.renlenor.xianji.activity.users;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.AddBankActivity;
import com.renlenor.xianji.activity.index.NoRealNameAddBankActivity;
import com.renlenor.xianji.adapter.MyBankListAdapter;
import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.ISBankCardBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.Impl.AddBankCardImpl;
import com.renlenor.xianji.mvp.iBiz.IaddbankcardBiz;
import com.renlenor.xianji.mvp.presenter.MyBankCardPresenter;
import com.renlenor.xianji.mvp.view.IMyBankCardListView;
import com.renlenor.xianji.utils.ApplicationStateManager;

import okhttp3.Headers;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;

public class MyBankCardActivity extends ParentActivity implements IMyBankCardListView {
    /**
     * Intent extra key under which the chosen card's BodyBean is handed back to the launching
     * screen.
     */
    public static String SELECT_BANK_CARD = "sleck_bank_card"; // 选中银行卡bean
    /**
     * Intent extra key; only a non-null value under it makes a tapped row return its card and
     * close this screen.
     */
    public static String CHECKED_BANK_CARD = "check_bank_card";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.lv_listView)
    PullToRefreshListView lvListView;
    MyBankCardActivity mActivity;
    MyBankCardPresenter mPresenter;
    /**
     * Replaced in initUI by the values MySharedData returns; its user ID keys every list request.
     */
    PassWordBean passWordBean = new PassWordBean();

    IaddbankcardBiz iaddbankcardBiz;
    /**
     * Request code shared by both add-card screens and matched in onActivityResult.
     */
    private int REQUEST_ADD_BANK = 10;
    /**
     * Card limit from the num_en response header; it stays 0 until a non-empty header arrives, and
     * 0 makes the add-card failure path always redirect.
     */
    int maxCardLength = 0;
    /**
     * Last list received, kept so the add-card failure path can compare its size with
     * maxCardLength; null until the first list arrives.
     */
    BankCardInfoListBean beankListBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcard);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.my_bank_card));
        tvHeadRight.setBackgroundResource(R.drawable.icon_add);
        // The presenter must exist before initUI, which requests the list through it at once; the
        // biz object below is only used once the add button is tapped.
        mPresenter = new MyBankCardPresenter(mActivity, mActivity);
        initUI();
        iaddbankcardBiz = new AddBankCardImpl();
    }

    private void initUI() {
        showLoading();
        // Rereads the stored user on every call, so a reload after adding a card uses the current
        // user ID.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        mPresenter.getBankList(passWordBean.getUserID());
        // Only pull-down requests the list again; pull-up is left empty.
        lvListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPresenter.getBankList(passWordBean.getUserID());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    /**
     * 银行卡列表获取成功
     *
     * @param bankCardBeans
     */
    @Override
    public void getBankInfoList(BankCardInfoListBean bankCardBeans) {
        // Stops the pull-down spinner when this result answers a refresh; the first load uses the
        // loading dialog instead.
        if (lvListView.isRefreshing()) {
            lvListView.onRefreshComplete();
        }
        beankListBeans = bankCardBeans;
        // A new adapter is built for every result, so the list shows exactly the latest body and
        // nothing is merged with earlier rows.
        MyBankListAdapter adapter = new MyBankListAdapter(mActivity, bankCardBeans.getBody());
        lvListView.setAdapter(adapter);
        lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the extra, taps do nothing; with it, the tapped BodyBean is put into the
                // launching intent under SELECT_BANK_CARD and returned with RESULT_OK.
                if (getIntent().getStringExtra(CHECKED_BANK_CARD) != null) {
                    BankCardInfoListBean.BodyBean bodyBean = (BankCardInfoListBean.BodyBean) parent.getAdapter().getItem(position);
                    Intent intent = getIntent();
                    intent.putExtra(SELECT_BANK_CARD, bodyBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 结束刷新并跳转到未绑卡页面
     */
    @Override
    public void pullRefreshComplte() {
        if (lvListView.isRefreshing()) {
            lvListView.onRefreshComplete();
        }
        // Replaces this screen with NoBindBankCardActivity; finish drops it from the back stack
        // and overridePendingTransition(0, 0) turns off the switch animation.
        Intent intent = new Intent(mActivity, NoBindBankCardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * 读取响应头 num_en 中的银行卡数量上限
     * */
    @Override
    public void getHeader(Headers headers) {
        // Example: a header value of "5" sets maxCardLength to 5; a missing or empty header leaves
        // the previous value unchanged.
        String num = headers.get("num_en");
        if (null != num && !num.isEmpty()) {
            maxCardLength = (num != null) ? Integer.parseInt(num) : 0;
        }
        LogUtil.e("maxCardLength=" + maxCardLength, getClass());
    }

    @OnClick({R.id.tv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_head_right:
                showLoading();
                // The bind check below is requested only after authorization succeeds; a failed
                // authorization just hides the loading dialog.
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean datas) {
                        iaddbankcardBiz.ifCanBindCard(mActivity, new INetWorkCallBack() {
                            @Override
                            public <T> void onSuccess(T data, Class classOfT) {
                                hideLoading();
                                ISBankCardBean bankCardBean = (ISBankCardBean) data;
                                // A stat of "1" opens an add-card screen: AddBankActivity with
                                // ADD_BANK set to "add" when the response has a non-empty name,
                                // otherwise NoRealNameAddBankActivity. Both start for a result so
                                // a successful add refreshes this list.
                                if (bankCardBean.getBody().getStat().equals("1")) {
                                    if (!bankCardBean.getBody().getName().isEmpty()) {
                                        Intent intent = new Intent(mActivity, AddBankActivity.class);
                                        intent.putExtra(AddBankActivity.ADD_BANK, "add");
                                        startActivityForResult(intent, REQUEST_ADD_BANK);
                                    } else {
                                        Intent intent = new Intent(mActivity, NoRealNameAddBankActivity.class);
                                        startActivityForResult(intent, REQUEST_ADD_BANK);
                                    }
                                } else {
                                    showToast(bankCardBean.getMsg());
                                    // && binds tighter than ||, so this redirects when there is no
                                    // limit, or when a list is held and holds fewer cards than the
                                    // limit. Example: limit 3 with 2 cards redirects; with 3 cards
                                    // only the toast shows; limit 0 always redirects.
                                    if (maxCardLength == 0 || beankListBeans != null && beankListBeans.getBody().size() < maxCardLength) {
                                        // After 2000 ms, while the toast stays visible, the
                                        // runnable opens MainActivity with the REQUEST_GO_ONE
                                        // extra and closes this screen.
                                        final Handler handler = new Handler();
                                        final Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(mActivity, MainActivity.class);
                                                intent.putExtra(MainActivity.REQUEST_GO_ONE, "");
                                                startActivity(intent);
                                                finish();
                                            }
                                        };
                                        handler.postDelayed(runnable, 2000);
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String msg1, String msgINFo, Class classOfT, String url) {
                                hideLoading();
                                // The user sees the detail message, not msg1.
                                showToast(msgINFo);

                            }

                            @Override
                            public void noNetWork() {
                                hideLoading();

                            }


                            @Override
                            public void onError(int code, String msgINFo, Class classOfT, String url) {
                                hideLoading();
                                showToast(msgINFo);

                            }
                        }, "");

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
        // Only a successful add reloads; initUI shows loading, rereads the user and requests the
        // list again.
        if (requestCode == REQUEST_ADD_BANK && resultCode == Activity.RESULT_OK) {
            initUI();
        }


    }
}
