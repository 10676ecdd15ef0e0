/*
 * Shows the borrowing screen and runs its flow: a pull-down refresh, the fragment becoming visible
 * again, a successful borrow or a card added on the add-bank screen each trigger an authorization
 * check through ApplicationStateManager. For user status "6" or "7" the money info is requested
 * from the presenter, and status "7" locks the screen as disbursing; any other status is passed to
 * MainActivity's certification listener. The order shown by setUIData and the receiving card id in
 * usBankId are shared state. Card choices from the order, the first stored card or the card popup
 * write usBankId, and the confirm button reads both to pick the fee-confirmation path or the
 * direct-disbursement path.
 */
package com.renlenor.xianji.fragment.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.MyView.TyperText;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.AddBankActivity;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.WithDrawsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.mvp.presenter.CashLoanslPresenter;
import com.renlenor.xianji.mvp.view.ICashLoanslView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.util.ArrayList;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;

/**
 * 我要借钱界面
 */

public class CashLoanslFragment extends ParentFragment implements ICashLoanslView, IGetNewMsgListener {

    /**
     * Request code for the add-bank screen opened by noBnakInfoList; onActivityResult reloads the
     * screen when that request returns RESULT_OK.
     */
    public static int REQUEST_JIEQIAN = 45;

    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.tv_money)
    TyperText tvMoney;
    @BindView(R.id.tv_money_time2)
    TextView tvMoneyTime2;
    @BindView(R.id.iv_cirlce)
    ImageView ivCirlce;
    @BindView(R.id.tv_jiekuanjiee)
    TextView tvJiekuanjiee;
    @BindView(R.id.tv_daozhang_money)
    TextView tvDaozhangMoney;
    @BindView(R.id.tv_laba)
    TextView tvLaba;
    @BindView(R.id.ll_laba)
    LinearLayout llLaba;
    @BindView(R.id.pull_torefresh)
    PullToRefreshScrollView pullTorefresh;
    @BindView(R.id.iv_laba)
    ImageView ivLaba;
    @BindView(R.id.tv_debit_card)
    TextView tvDebitCard;
    @BindView(R.id.tv_agrement)
    TextView tvAgrement;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.tv_money_time)
    TextView tvMoneyTime;
    @BindView(R.id.tv_manager_money)
    TextView tvManagerMoney;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_lixi_money)
    TextView tvLixiMoney;
    @BindView(R.id.tv_money_time3)
    TextView tvMoneyTime3;
    @BindView(R.id.tv_money_time4)
    TextView tvMoneyTime4;
    @BindView(R.id.tv_money_time5)
    TextView tvMoneyTime5;
    @BindView(R.id.tv_money_time6)
    TextView tvMoneyTime6;
    @BindView(R.id.tv_money_time7)
    TextView tvMoneyTime7;
    @BindView(R.id.tv_money_time8)
    TextView tvMoneyTime8;
    @BindView(R.id.tv_money_time9)
    TextView tvMoneyTime9;
    @BindView(R.id.tv_money_time10)
    TextView tvMoneyTime10;
    @BindView(R.id.tv_money_time11)
    TextView tvMoneyTime11;
    @BindView(R.id.tv_money_time12)
    TextView tvMoneyTime12;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    /**
     * The host activity, captured in onCreate so it is set before onCreateView builds the
     * presenter and popup manager with it.
     */
    Context contenxt;
    /**
     * Created on every view inflation with this fragment as its view, so the ICashLoanslView
     * methods below receive its results.
     */
    CashLoanslPresenter persenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contenxt = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_cash_locns, null);
        ButterKnife.bind(this, inflate);
        // The presenter must exist before initData, because the status "6"/"7" branch of initUI
        // calls it.
        persenter = new CashLoanslPresenter(contenxt, this);
        initData();
        windowManager = new PopupWindowManager(contenxt);
        ((MainActivity) getActivity()).getNewsMsgs();
        return inflate;
    }


    //选中的银行卡
    BankCardInfoListBean.BodyBean userBank;

    /**
     * Shows the bank-list, fee-confirmation and scoring popups.
     */
    PopupWindowManager windowManager;
    //订单实体类
    WithDrawsBean withDrawsBean;

    /**
     * Id of the receiving card, written by setUIData, the popup choice and getBankList's first
     * card; confirming is refused while it is empty.
     */
    String usBankId = "";

    /**
     * Called again on refresh triggers, so the refresh listener is set anew each time before
     * initUI reloads the data.
     */
    public void initData() {
        // Inserts the app name into the gongxi_text format string for the banner.
        tvLaba.setText(String.format(getString(R.string.gongxi_text), getString(R.string.app_use_name)));

        /**
         * 下拉刷新
         */

        pullTorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                initUI();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        initUI();
    }

    void initUI() {

        // Plays the speaker icon as an animated GIF through Glide.
        Glide.with(contenxt).load(R.drawable.icon_laba).asGif().into(ivLaba);
        ApplicationStateManager.isAuthorized(contenxt, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                // The callback can arrive after the fragment is detached, when getString and
                // getResources would throw, so it stops early.
                if (getActivity() == null) return;
                LogUtil.e("initUI--", getClass());
                if (pullTorefresh.isRefreshing())
                pullTorefresh.onRefreshComplete();
                //状态 6、7 时展示借款信息，7 时为放款中
                if (bean.getBody().getUserStat().equals("6") || bean.getBody().getUserStat().equals("7")) {
                    persenter.getMoneyInfo(bean.getBody().getUserId());

                    // Status "7" means the loan is being disbursed: the button and card picker are
                    // disabled and the scoring popup check is deferred to the next layout.
                    if (bean.getBody().getUserStat().equals("7")) {
                        btnCommint.setEnabled(false);
                        btnCommint.setText(getString(R.string.is_fangkuanging));
                        onViewIsComplte(getView(),bean.getBody().getUserStat());
                        tvAgrement.setText(getString(R.string.text_reflecteding));
                        tvDebitCard.setEnabled(false);
                    } else {

                        btnCommint.setEnabled(true);
                        btnCommint.setText(getString(R.string.confirm));
                        // The span starts at 《 and ends before 》, since the end index is
                        // exclusive: for "同意《协议》" it covers indexes 2 to 4, "《协议". The string must
                        // contain both marks, or indexOf returns -1 and setSpan throws.
                        SpannableString ss = new SpannableString(getString(R.string.agreement_three));
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4990E2")),
                                getString(R.string.agreement_three).indexOf("《"), getString(R.string.agreement_three).indexOf("》"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAgrement.setText(ss);
                    }

                } else {//其他状态交给主页处理
                    // Other statuses are not shown here; the user bean goes to MainActivity's
                    // listener.
                    if (pullTorefresh.isRefreshing())
                        pullTorefresh.onRefreshComplete();
                    ((MainActivity) getActivity()).iCertificationListener.onSuccess(bean);

                }
            }

            @Override
            public void onError() {
                // On failure only the refresh spinner stops; the screen keeps its previous data.
                if (pullTorefresh.isRefreshing())
                    pullTorefresh.onRefreshComplete();
            }
        });


    }

    /**
     * The state is captured when the listener is added and checked at the next global layout of
     * the view.
     */
    void onViewIsComplte(View view,final  String state) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first layout pass; the isShowScoring flag,
                // cleared right after showing, keeps the popup to a single showing per set.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The scoring flag is set to true in getBorrwingSucceful, so the popup follows a
                // successful borrow once status reaches "7".
                if (state.equals("7") && ApplicationStateManager.isShowScoring(getActivity())) {
                    windowManager.showRidiculeWindow();
                    ApplicationStateManager.setShowScoring(getActivity(), false);
                }


            }
        });
    }


    public static void main(String[] args) {
        System.out.println(Math.cos(0) + "");
        System.out.println(Math.cos(90) + "");
    }

    @Override
    public void setUIData(final WithDrawsBean bean) {
        if(pullTorefresh.isRefreshing())
        pullTorefresh.onRefreshComplete();
        this.withDrawsBean = bean;
        //设置初始值
        tvMoney.setOnEndListener(new TyperText.EndListener() {
            @Override
            public void onEndFinish() {
                tvMoney.setText(bean.getBody().getAmount() + "元");
            }
        });
        tvMoney.setFromAndEndNumber(0f, Float.parseFloat(bean.getBody().getAmount()));
        tvMoney.setDuration(500);
        tvMoney.start();
        tvDaozhangMoney.setText(bean.getBody().getTransAmount());
        tvBackMoney.setText(bean.getBody().getRepayEachWeek());//每期还款 应还款
        tvManagerMoney.setText(bean.getBody().getManageFeeEachWeek());
        tvLixiMoney.setText(bean.getBody().getFeeEachWeek());
        // Shows the week count with the 周 unit, e.g. "12周".
        tvMoneyTime.setText(bean.getBody().getCurrentWeeks() + "周");
        tvMoneyTime.setVisibility(View.VISIBLE);
        //获取银行卡信息
        usBankId = bean.getBody().getUserBankId();
        // Shows the bank name with the last four digits, e.g. "6222021234567890" gives "(7890)";
        // substring needs at least four characters. With no wage card a prompt, a smaller icon and
        // a lookup of stored cards are shown instead.
        if (!bean.getBody().getWageCard().isEmpty()) {
            tvDebitCard.setText(bean.getBody().getCardBankName() + "(" + bean.getBody().getWageCard().substring(bean.getBody().getWageCard().length() - 4) + ")");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_indicator);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; 50 by 50 pixels here, 30 by 30 for the prompt.
            drawable.setBounds(0, 0, 50, 50);
            tvDebitCard.setCompoundDrawables(null, null, drawable, null);
            tvDebitCard.setTextColor(getResources().getColor(R.color.head_text_color));
        } else {
            tvDebitCard.setText(getString(R.string.please_chooese_get_money_card));
            tvDebitCard.setTextColor(getResources().getColor(R.color.yellow_index_money));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_indicator);
            drawable.setBounds(0, 0, 30, 30);
            tvDebitCard.setCompoundDrawables(null, null, drawable, null);
            getBankList();
        }
    }

    @Override
    public void getBankInfoList(BankCardInfoListBean bankInfoListBean) {
        windowManager.showBankListWindow(bankInfoListBean.getBody(), new MyBorrwingMoneyClickListener() {
            @Override
            public void onClick(BankCardInfoListBean.BodyBean userBanks) {
                userBank = userBanks;
                //选中银行卡设置
                usBankId = userBank.getBankcardId();
                // If the account number is shorter than four characters, substring throws and the
                // label falls back to the name followed by the full number.
                try {
                    tvDebitCard.setText(userBanks.getBankName() + "(" + userBank.getAccountNo().substring(userBank.getAccountNo().length() - 4) + ")");
                } catch (Exception e) {
                    tvDebitCard.setText(userBanks.getBankName() + userBank.getAccountNo());
                }
                Drawable drawable = getResources().getDrawable(R.drawable.icon_indicator_black);
                drawable.setBounds(0, 0, 50, 50);
                tvDebitCard.setCompoundDrawables(null, null, drawable, null);
                tvDebitCard.setTextColor(getResources().getColor(R.color.head_text_color));
            }


        }, usBankId);
        hideLoading();
    }

    @Override
    public void noBnakInfoList() {
        Intent intent = new Intent(contenxt, AddBankActivity.class);
        intent.putExtra(AddBankActivity.ADD_BANK, "");
        startActivityForResult(intent, REQUEST_JIEQIAN);
    }

    @Override
    public void getBorrwingSucceful() {
        ApplicationStateManager.setShowScoring(getActivity(), true);
        initData();
    }

    /**
     * Shows loading, then checks authorization again before acting on the tapped view. Each branch
     * hides the loading itself or leaves it on: the card tap leaves it for getBankInfoList, isBh
     * "4" leaves it for withdrawalMoneyAlgin, and a failed check hides it in onError.
     */
    @OnClick({R.id.btn_commint, R.id.tv_debit_card, R.id.tv_agrement, R.id.tv_index_right})
    public void onClick(final View view) {
        showLoading();
        ApplicationStateManager.isAuthorized(contenxt, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                if (getActivity() == null) return;
                //isBh 为 2 时先弹框确认支付服务费再提现，为 4 时直接放款
                switch (view.getId()) {
                    case R.id.btn_commint:
                        if (usBankId.isEmpty()) {
                            hideLoading();
                            showToast("请选择收款银行卡");
                            return;
                        }
                        // Only isBh "2" and "4" lead anywhere; for any other value the loading
                        // shown at the start of onClick is hidden.
                        // withDrawsBean is set only by setUIData, so a tap before order data
                        // arrives has no order to read.
                        if (withDrawsBean == null) {
                            hideLoading();
                            return;
                        }
                        // isBh "2": loading is hidden while the popup shows the transfer and
                        // service-fee amounts; confirming it shows loading again and starts
                        // withdrawalMoney.
                        if (withDrawsBean.getBody().getIsBh().equals("2")) {
                            hideLoading();
                            windowManager.showinterestPay(withDrawsBean.getBody().getTransAmount(), withDrawsBean.getBody().getBhAmount(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    withdrawalMoney(usBankId);
                                }
                            });
                        } else if (withDrawsBean.getBody().getIsBh().equals("4")) {
                            // isBh "4" skips the popup and keeps the loading on while disbursement
                            // starts.
                            withdrawalMoneyAlgin(usBankId);
                        } else {
                            hideLoading();
                        }
                        break;
                    case R.id.tv_debit_card:
                        // Requests the user's cards; the loading stays until getBankInfoList shows
                        // the popup.
                        persenter.getBankInfoList(bean.getBody().getUserId());
                        break;
                    case R.id.tv_agrement:
                        hideLoading();
                        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                        intent.putExtra(MyWebViewActivity.WEB_URL, ConstantsUrls.JieHuAgreementUrl);
                        startActivity(intent);
                        break;
                    case R.id.tv_index_right:
                        hideLoading();
                        // Opened for result so the message count is fetched again when the list
                        // closes, whatever its result code.
                        startActivityForResult(new Intent(getActivity(), MessageListActivity.class), MainActivity.REQUEST_MSG);
                        break;

                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }


    @Override
    public void onNewListener(String count) {
        if (Integer.parseInt(count) > 0) {
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        } else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示当期tips
     */
    private void setNumberTips(int numberDate) {
        ArrayList<TextView> tipsList = new ArrayList<>();
        tipsList.add(tvMoneyTime);
        tipsList.add(tvMoneyTime2);
        tipsList.add(tvMoneyTime3);
        tipsList.add(tvMoneyTime4);
        tipsList.add(tvMoneyTime5);
        tipsList.add(tvMoneyTime6);
        tipsList.add(tvMoneyTime7);
        tipsList.add(tvMoneyTime8);
        tipsList.add(tvMoneyTime9);
        tipsList.add(tvMoneyTime10);
        tipsList.add(tvMoneyTime11);
        tipsList.add(tvMoneyTime12);
        for (int i = 0; i < tipsList.size(); i++) {
            if (i == numberDate - 1) {
                tipsList.get(i).setVisibility(View.VISIBLE);
            } else {
                tipsList.get(i).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the message count and screen data are reloaded.
        if(!hidden){
            ((MainActivity) getActivity()).getNewsMsgs();
            initData();
        }
    }

    /**
     * 我要借款界面添加完银行卡后，刷新界面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add-bank screen returns RESULT_OK; a cancelled return leaves the
        // screen as it was.
        if (requestCode == REQUEST_JIEQIAN && resultCode == getActivity().RESULT_OK) {
            showLoading();
            initData();
        }

        if (requestCode == MainActivity.REQUEST_MSG) {
            ((MainActivity) getActivity()).getNewsMsgs();
        }

    }

    /**
     * Reads the saved user from shared data, fetches that user's cards and selects the first as
     * the receiving card. Only BankCardInfoListBean results are handled; no-network and error
     * callbacks change nothing.
     */
    private void getBankList() {
        PassWordBean passWordBean = new PassWordBean();
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        persenter.getBankInfoList(passWordBean.getUserID(), new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T object, Class clazz) {
                //处理查询银行卡列表业务
                if (clazz == BankCardInfoListBean.class) {
                    BankCardInfoListBean backListInfo = (BankCardInfoListBean) object;
                    // An empty list leaves the prompt text and the order's card id in place.
                    if (backListInfo.getBody().size() > 0) {
                        BankCardInfoListBean.BodyBean bodyBean = backListInfo.getBody().get(0);
                        usBankId = backListInfo.getBody().get(0).getBankcardId();
                        tvDebitCard.setText(bodyBean.getBankName() + "("
                                + bodyBean.getAccountNo().substring(bodyBean.getAccountNo().length() - 4) + ")");
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_indicator_black);
                        drawable.setBounds(0, 0, 50, 50);
                        tvDebitCard.setCompoundDrawables(null, null, drawable, null);
                        tvDebitCard.setTextColor(getResources().getColor(R.color.head_text_color));
                    }
                }
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onError(int errCode, String errMsg, Class clazz, String tag) {

            }
        });

    }
    /**
     * 点击确认按钮提现
     */
    private void withdrawalMoney(String item) {
        showLoading();
        ApplicationStateManager.isAuthorized(contenxt, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                // Guards against a detached fragment, where getString would throw.
                if (getActivity() == null) return;
                hideLoading();
                showLoading(getString(R.string.text_audit_fee_deduction));
                persenter.borrowingMoney(item,bean.getBody().getUserId());
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });


    }
    /**
     * 点击确认按钮放款
     */
    private void withdrawalMoneyAlgin(String item) {
        showLoading();
        ApplicationStateManager.isAuthorized(contenxt, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                if (getActivity() == null) return;
                hideLoading();
                showLoading(getString(R.string.isreflected_please_be_waiting));
                persenter.borrowMoneyAlgin(item,bean.getBody().getUserId());
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    /**
     * Callback passed to the bank-list popup; it receives the card the user picked.
     */
    public interface MyBorrwingMoneyClickListener {
        void onClick(BankCardInfoListBean.BodyBean bodyBean);
    }


}
