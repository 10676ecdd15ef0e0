/*
 * Drives the early-repayment screen: it asks the presenter for the loan's repayment settings,
 * shows the card, principal, penalty and amount, lets the user pick or type an amount and switch
 * cards, then submits the payment. Presenter callbacks such as getAdvanceConfig, getBankInfoList
 * and posSuccessful feed results back into the views. The stored repaymentConfigBean is shared
 * state that the click handlers, the focus listener and commit all read. tvMiniBackMoney holds the
 * amount that will be submitted, while the tvAmountmoney field is only an editing surface whose
 * text is copied into it. bankInfoBean, once a card is picked, overrides the configured card.
 */
package com.renlenor.xianji.activity.index;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.bean.RepaymentConfigBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.ISelectBankListener;
import com.renlenor.xianji.mvp.presenter.AdvanceRepaymentConfigPresenter;
import com.renlenor.xianji.mvp.view.IAdvanceRepaymentConfigView;
import com.renlenor.xianji.utils.AnimationUtil;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.CalendarUtils;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import utils.MySharedData;

public class AdvanceRepaymentConfigActivity extends ParentActivity implements IAdvanceRepaymentConfigView{

    @BindView(R.id.rl_bank_card_bg)
    RelativeLayout rlBankCardBg;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_benjin_money)
    TextView tvBenjinMoney;
    @BindView(R.id.tv_yuqi_money)
    TextView tvYuqiMoney;
    @BindView(R.id.tv_zuidi_huanqian)
    TextView tvZuidiHuanqian;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.sc_view)
    ScrollView scView;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rlQuanbu;
    @BindView(R.id.rl_zuidi)
    RelativeLayout rlZuidi;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_amountmoney)
    EditText tvAmountmoney;
    @BindView(R.id.tv_mini_back_money)
    TextView tvMiniBackMoney;
    @BindView(R.id.tv_all_repayment)
    TextView tvAllRepayment;
    @BindView(R.id.ll_jieqing)
    LinearLayout llJieqing;

    /**
     * Intent extra key under which callers pass the task id that getConfig and the submitted
     * payment refer to.
     */
    public static String TASK_ID="task_id";

    AdvanceRepaymentConfigActivity mActivity;
    /**
     * Filled from MySharedData in onCreate; only its user id is read here, for the initial config
     * request.
     */
    PassWordBean passWordBean = new PassWordBean();
    AdvanceRepaymentConfigPresenter presenter;
    /**
     * Null until getAdvanceConfig runs; commit checks for this and asks the user to refresh.
     */
    RepaymentConfigBean repaymentConfigBean;
    PopupWindowManager windowManager;
    /**
     * Card picked from the bank list popup; while null, the card from the config is used.
     */
    BankCardInfoListBean.BodyBean bankInfoBean;
    InputMethodManager mInputMethodManager;//软键盘

    String taskId="";
    /**
     * Created while the activity is constructed on the main thread, so its delayed runnables touch
     * views on that thread.
     */
    Handler editHandler = new Handler();

    private static final int REQUEST_WEB = 10;

    /**
     * Calendar permissions needed to delete repayment reminder events after a successful payment.
     */
    final String[] permiss = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_repayment_config);
        // Views must be bound before setHeadName and the other calls below touch them.
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.tiqianhuankuan));

        presenter = new AdvanceRepaymentConfigPresenter(mActivity, mActivity);
        windowManager = new PopupWindowManager(mActivity);
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);

        taskId = getIntent().getStringExtra(TASK_ID);
        // A missing extra becomes an empty string, so getConfig never receives null.
        if(taskId==null){taskId="";}
        // The loading indicator stays up until the presenter reports back through the view
        // callbacks.
        showLoading();
        presenter.getConfig(taskId,passWordBean.getUserID());
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initUI();
    }

    @OnClick({R.id.tv_zuidi_huanqian, R.id.tv_back, R.id.rl_bank_card_bg,R.id.rl_quanbu,R.id.rl_zuidi,R.id.btn_commint,R.id.tv_amountmoney,R.id.tv_all_repayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0); //隐藏软键盘
                finish();
                break;
            case R.id.btn_commint:
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0); //隐藏软键盘
                commit();
                break;
            case R.id.rl_bank_card_bg:
                showLoading();
                // Checks that the user is logged in before loading their card list; on failure
                // only the loading indicator is hidden.
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        presenter.selectBankCard(userBean.getBody().getUserId());
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.rl_quanbu:
                if (repaymentConfigBean == null) { makeToast("请刷新当前页面重试"); break; }
                // Picks the full amount: it is written to both views, and the field is made
                // unfocusable so the value is not edited. If the field had focus, losing it runs
                // the focus-lost branch, which copies the text just set into tvMiniBackMoney and
                // clears the field.
                tvMiniBackMoney.setText(repaymentConfigBean.getBody().getAllRepayment());
                tvAmountmoney.setText(repaymentConfigBean.getBody().getAllRepayment());
                tvAmountmoney.setFocusable(false);
                llJieqing.setVisibility(View.GONE);
                tvMiniBackMoney.setVisibility(View.VISIBLE);
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0); //隐藏软键盘
                break;
            case R.id.rl_zuidi:
                if (repaymentConfigBean == null) { makeToast("请刷新当前页面重试"); break; }
                // Same as the full-amount branch, but with the lowest repayment amount.
                tvMiniBackMoney.setText(repaymentConfigBean.getBody().getLowestRepayment());
                tvAmountmoney.setText(repaymentConfigBean.getBody().getLowestRepayment());
                tvAmountmoney.setFocusable(false);
                llJieqing.setVisibility(View.GONE);
                tvMiniBackMoney.setVisibility(View.VISIBLE);
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0); //隐藏软键盘
                break;
            // Same selections as rl_zuidi and rl_quanbu, except the soft keyboard is left alone.
            case R.id.tv_zuidi_huanqian:
                if (repaymentConfigBean == null) { makeToast("请刷新当前页面重试"); break; }
                tvMiniBackMoney.setText(repaymentConfigBean.getBody().getLowestRepayment());
                tvAmountmoney.setText(repaymentConfigBean.getBody().getLowestRepayment());
                tvAmountmoney.setFocusable(false);
                llJieqing.setVisibility(View.GONE);
                tvMiniBackMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all_repayment:
                if (repaymentConfigBean == null) { makeToast("请刷新当前页面重试"); break; }
                tvMiniBackMoney.setText(repaymentConfigBean.getBody().getAllRepayment());
                tvAmountmoney.setText(repaymentConfigBean.getBody().getAllRepayment());
                tvAmountmoney.setFocusable(false);
                llJieqing.setVisibility(View.GONE);
                tvMiniBackMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_amountmoney:
                // Focus is turned back on because the preset-amount branches and the llGroup touch
                // listener turn it off.
                tvAmountmoney.setFocusable(true);
                tvAmountmoney.setFocusableInTouchMode(true);
                tvAmountmoney.requestFocus();
                tvAmountmoney.findFocus();
                mInputMethodManager.showSoftInput(tvAmountmoney, InputMethodManager.SHOW_FORCED);
                scrollToBotton();
                break;
            default:
                break;
        }
    }

    /**
     * Waits 200 ms so the keyboard can resize the layout before scrolling to the bottom. Focus is
     * requested again afterwards because fullScroll can move focus to another view.
     */
    private void scrollToBotton() {
        editHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scView.fullScroll(ScrollView.FOCUS_DOWN);
                tvAmountmoney.setFocusable(true);
                tvAmountmoney.setFocusableInTouchMode(true);
                tvAmountmoney.requestFocus();
                tvAmountmoney.findFocus();
            }
        },200);
    }

    @Override
    public void getAdvanceConfig(RepaymentConfigBean bean) {
        // Kept for the click handlers, the focus listener and commit, which all read limits from
        // it.
        repaymentConfigBean = bean;
        btnCommint.setEnabled(true);
        tvBankName.setText(bean.getBody().getBankName());
        // Shows only the last four digits of the account number.
        tvBankNumber.setText("尾号"+bean.getBody().getAccountNo().substring(bean.getBody().getAccountNo().length()-4));
        try {
            // The colour string is a list joined with "|"; the brackets make the regex match a
            // literal bar. For example "#FF0000|#0000FF" gives a two-stop left-to-right gradient.
            String[] colors = bean.getBody().getBackgroundColor().split("[|]");
            int[] colorsArr = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                colorsArr[i] = Color.parseColor(colors[i]);
            }

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsArr);
            rlBankCardBg.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            // If any part fails to parse, the first seven characters are used as one solid colour,
            // e.g. "#FF0000" taken from the start of the list.
            rlBankCardBg.setBackgroundColor(Color.parseColor(bean.getBody().getBackgroundColor().substring(0, 7)));
        }

        ImageLoader.getInstance().displayImage(bean.getBody().getBankLogo(), ivBankLogo);

        // A period amount of "0.00" means there is no instalment due, so principal and amount both
        // show the lowest repayment.
        if(bean.getBody().getPeriodAmount().equals("0.00")){
            tvBenjinMoney.setText(bean.getBody().getLowestRepayment());
            tvMiniBackMoney.setText(bean.getBody().getLowestRepayment());
        }else {
            // The amount defaults to the period amount but drops to the lowest repayment when the
            // total equals the lowest or the period amount is under 100. For example, period 80
            // and lowest 50 shows 50.
            tvMiniBackMoney.setText(bean.getBody().getPeriodAmount());
            if(Double.parseDouble(bean.getBody().getAllRepayment())==Double.parseDouble(bean.getBody().getLowestRepayment())){
                tvMiniBackMoney.setText(bean.getBody().getLowestRepayment());
            }
            tvBenjinMoney.setText(bean.getBody().getPeriodCaptial());
            if(Double.parseDouble(bean.getBody().getPeriodAmount())<100){tvMiniBackMoney.setText(bean.getBody().getLowestRepayment());}
            // When full and lowest repayment are equal there is only one possible amount, so
            // typing is disabled.
            if(Double.parseDouble(bean.getBody().getAllRepayment())==Double.parseDouble(bean.getBody().getLowestRepayment())){
                tvAmountmoney.setEnabled(false);
            }
        }
        tvAmountmoney.setHint("最高还款" + bean.getBody().getAllRepayment() + "元");
        tvYuqiMoney.setText(bean.getBody().getPenaltyAmount());
        tvZuidiHuanqian.setText(bean.getBody().getLowestRepayment() + "元");
        // A total under 100 also disables typing, whatever branch ran above.
        if(Double.parseDouble(bean.getBody().getAllRepayment())<100){tvAmountmoney.setEnabled(false);}
        // Attached only once the config exists, because the focus-lost branch reads
        // repaymentConfigBean.
        onAmountMoneyFocused();

        tvAllRepayment.setText(bean.getBody().getAllRepayment());
        // Runs after the earlier setText on this label, so the text shown is the one set here.
        tvZuidiHuanqian.setText(bean.getBody().getLowestRepayment());

    }

    /**
     * Moves the amount between the display label and the edit field. On focus the field takes the
     * label's value, and on blur the label takes the field's value.
     */
    void onAmountMoneyFocused() {
        tvAmountmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // 获得焦点
                if (b) {
                    tvMiniBackMoney.setVisibility(View.GONE);
                    // Setting this text fires the field's TextWatcher, which writes the same value
                    // back into the label.
                    tvAmountmoney.setText(tvMiniBackMoney.getText().toString());
                    // Places the caret at the end of the copied amount.
                    tvAmountmoney.setSelection(tvAmountmoney.getText().toString().length());
                    // A zero amount is cleared so the user types into an empty field; the watcher
                    // then reveals llJieqing.
                    if (tvMiniBackMoney.getText().toString().equals("0.00")) {
                        tvAmountmoney.setText("");
                    }
                }
                // 失去焦点
                else {
                    tvMiniBackMoney.setVisibility(View.VISIBLE);
                    // With no instalment due, the principal label mirrors the typed amount.
                    if (repaymentConfigBean.getBody().getPeriodAmount().equals("0.00")) {
                        tvBenjinMoney.setText(tvAmountmoney.getText().toString());
                    }
                    tvMiniBackMoney.setText(tvAmountmoney.getText().toString());
                    // An empty field leaves the label at "0.00"; commit will then reject it
                    // against the lowest amount.
                    if (tvAmountmoney.getText().toString().equals("")) {
                        tvMiniBackMoney.setText("0.00");
                    }
                    // Clearing the field lets only the hint show, but the watcher reacts to empty
                    // text by showing llJieqing, which is why it is hidden again on the next
                    // lines.
                    tvAmountmoney.setText("");
                    llJieqing.setVisibility(View.GONE);
                    llJieqing.setAnimation(AnimationUtil.moveToHidden());
                }
            }
        });
        // A touch anywhere in the group hides the keyboard and drops focus, which runs the
        // focus-lost branch above. Returning false lets the touch still reach child views.
        llGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(),
                        0); //隐藏软键盘
                tvAmountmoney.setFocusable(false);
                tvAmountmoney.setFocusableInTouchMode(false);
                tvAmountmoney.clearFocus();
                return false;
            }
        });
    }

    /**
     * Shared by getBankInfoList, which uses it to preselect a card in the popup, and commit, which
     * submits it.
     */
    String bankCardID = "";

    @Override
    public void getBankInfoList(BankCardInfoListBean bean) {
        if (bankInfoBean != null) {
            bankCardID = bankInfoBean.getBankcardId();
        } else if (repaymentConfigBean != null) {
            bankCardID = repaymentConfigBean.getBody().getBankCardId();
        }
        // The selection callback stores the card for commit and repaints the card area with its
        // logo, name, number and colours.
        windowManager.showBankListWindow(bankCardID, bean.getBody(), new ISelectBankListener() {
            @Override
            public void selectBank(BankCardInfoListBean.BodyBean bankBean) {
                bankInfoBean = bankBean;
                setBankCardbg(bankBean);
            }
        });
    }

    @Override
    public void posSuccessful(String s) {
        // Reports success to the calling activity before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void posSuccessful(final RepaymentSuccessfulBean repaymentSuccessfulBean) {
        showLoading();
        // Each returned entry names reminder events to remove from the calendar; removal runs only
        // once the calendar permissions are granted.
        if(repaymentSuccessfulBean.getBody()!=null&&repaymentSuccessfulBean.getBody().size()>0){
            permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
                @Override
                public void onPermissionSuccessful(int requestCode) {
                    for(int i = 0; i<repaymentSuccessfulBean.getBody().size(); i++){
                        CalendarUtils.deleteForAccountNumCalendarEvent(mActivity, repaymentSuccessfulBean.getBody().get(i));
                    }
                }
            });
        }
        hideLoading();
        // Returns to the main screen and closes this one whether or not the calendar removal has
        // run yet.
        Intent intent = new Intent(mActivity, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void postFail() {
        // Re-enables the submit button that commit disabled, so the user can retry.
        btnCommint.setEnabled(true);
    }

    @Override
    public void popuClickEnterWeb(PaymentActBean paymentActBean) {
        PassWordBean passWordBean1 = new PassWordBean();
        // Reads the current token fresh from shared data rather than using the copy loaded in
        // onCreate.
        passWordBean1 = MySharedData.getAllDate(mActivity, passWordBean1);
        Intent intent = new Intent(mActivity, MyWebViewActivity.class);
        // The token and platform are appended as query parameters; the result returns through
        // onActivityResult with REQUEST_WEB.
        intent.putExtra(MyWebViewActivity.WEB_URL, paymentActBean.getBody().getActUrl() + "?accessToken=" + passWordBean1.getToken() + "&term=android");
        startActivityForResult(intent, REQUEST_WEB);
    }

    void initUI() {
        // The submit button is enabled only while the amount label has text.
        tvMiniBackMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    btnCommint.setEnabled(false);
                } else {
                    btnCommint.setEnabled(true);
                }
            }
        });
        tvAmountmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typed text is mirrored into the label at once, so commit sees the latest amount
                // even if the field still has focus.
                if (tvAmountmoney.getText().toString().length() > 0) {
                    tvMiniBackMoney.setText(tvAmountmoney.getText().toString());
                }else {
                    // Empty input shows llJieqing with a slide-in animation.
                    llJieqing.setVisibility(View.VISIBLE);
                    llJieqing.setAnimation(AnimationUtil.moveToShow());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void commit() {
        // The amount is read from the label, not the field, since the field is cleared when it
        // loses focus.
        final String money = tvMiniBackMoney.getText().toString();
        if (repaymentConfigBean == null) {
            makeToast("请刷新当前页面重试");
            return;
        }
        // Same card choice as getBankInfoList: the user's pick first, then the configured card.
        if (bankInfoBean != null) {
            bankCardID = bankInfoBean.getBankcardId();
        } else {
            bankCardID = repaymentConfigBean.getBody().getBankCardId();
        }
        // Bounds check, e.g. with full 1000 and lowest 50, an amount of 1200 or 30 is refused with
        // a toast and nothing is sent.
        if(Double.parseDouble(money)>Double.parseDouble(repaymentConfigBean.getBody().getAllRepayment())){
            makeToast("还款金额不得大于最高还款金额" + repaymentConfigBean.getBody().getAllRepayment() + "元");
            return;
        }
        if(Double.parseDouble(money)<Double.parseDouble(repaymentConfigBean.getBody().getLowestRepayment())){
            makeToast("还款金额不能小于最低还款金额" + repaymentConfigBean.getBody().getLowestRepayment() + "元");
            return;
        }
        // Disabled before the async login check so repeated taps cannot send duplicate payments;
        // postFail turns it back on.
        btnCommint.setEnabled(false);
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                hideLoading();
                // The generic loading indicator is swapped for one carrying a message while the
                // payment posts.
                showLoading(getString(R.string.huankuan_ing));
                presenter.postHuanKuan(bankCardID, money, repaymentConfigBean.getBody().getTaskId(), userBean.getBody().getUserId());
            }

            @Override
            public void onError() {
                hideLoading();
                btnCommint.setEnabled(true);
            }
        });
    }

    /**
     * Repaints the card area for a card chosen from the popup, using the same gradient and
     * fallback rules as getAdvanceConfig, but reading the bank-list bean's getBackgroundColour.
     */
    void setBankCardbg(BankCardInfoListBean.BodyBean bean) {
        ImageLoader.getInstance().displayImage(bean.getBankLogo(), ivBankLogo);
        tvBankName.setText(bean.getBankName());
        tvBankNumber.setText("尾号"+bean.getAccountNo().substring(bean.getAccountNo().length()-4));
        try {
            String[] colors = bean.getBackgroundColour().split("[|]");
            int[] colorsArr = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                colorsArr[i] = Color.parseColor(colors[i]);
            }

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsArr);
            rlBankCardBg.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            rlBankCardBg.setBackgroundColor(Color.parseColor(bean.getBackgroundColour().substring(0, 7)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the web page opened by popuClickEnterWeb refreshes the activity counts
        // through the presenter.
        if (requestCode == REQUEST_WEB) {
            presenter.getRepaymentActCounts();
        }
    }
}
