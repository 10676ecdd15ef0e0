/*
 * Repayment screen for one loan period: it loads the repayment details, shows the card and
 * amounts, and submits the amount the user enters, optionally against another card. initUI reads
 * the period and task from the intent and asks the presenter for details, which come back in
 * setUIData and are stored in repaymentPreBean. Tapping the card runs an authorization check,
 * requests the card list, and opens a popup whose choice is stored in bankInfoBean. Submitting
 * checks the amount against repaymentPreBean's limits, then posts the repayment. repaySuccessful
 * or postFail handles the result. repaymentPreBean must be loaded before either the submit or the
 * card path can use it.
 */
package com.renlenor.xianji.activity.index;

import android.Manifest;
import android.app.Activity;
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
import com.renlenor.xianji.bean.RepaymentPreBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.ISelectBankListener;
import com.renlenor.xianji.mvp.presenter.RepaymentPrePresenter;
import com.renlenor.xianji.mvp.view.IRepaymentPreView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.Base64Utils;
import com.renlenor.xianji.utils.CalendarUtils;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.renlenor.xianji.utils.RsaUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.security.PrivateKey;
import java.security.PublicKey;

import utils.MySharedData;

public class RepaymentActivity extends ParentActivity implements IRepaymentPreView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_bank_card_bg)
    RelativeLayout rlBankCardBg;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_benjin_money)
    TextView tvBenjinMoney;
    @BindView(R.id.tv_yuqi_money)
    TextView tvYuqiMoney;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_amountmoney)
    EditText tvAmountmoney;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.sc_view)
    ScrollView scView;

    /**
     * Intent extra keys that callers use to pass the period number and task id; initUI reads them.
     */
    public static String PERIODNUM = "periodNum";
    public static String TASKID = "taskId";

    RepaymentActivity mActivity;
    /**
     * Last details from the presenter; null until setUIData runs, and submit refuses to go on
     * while it is null.
     */
    RepaymentPreBean repaymentPreBean;
    String periodNum = "";
    String taskId = "";
    PassWordBean passWordBean = new PassWordBean();
    RepaymentPrePresenter prePresenter;

    private int REQUEST_CHECKED_BANK_CARD = 55;

    Handler editHandler = new Handler();
    /**
     * Card id sent with a repayment: taken from bankInfoBean if the user picked a card, otherwise
     * from repaymentPreBean.
     */
    String bankCardId = "";
    PopupWindowManager windowManager;
    /**
     * Card chosen in the popup; null until a choice is made, and once set it takes precedence over
     * the card in repaymentPreBean.
     */
    BankCardInfoListBean.BodyBean bankInfoBean;

    InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_settlement);
        // Must follow setContentView so the ids resolve in the inflated layout; the bound fields
        // are null before this.
        ButterKnife.bind(this);
        mActivity = this;

        setHeadName(tvHeadName, getString(R.string.huan_kuang));
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The activity implements IRepaymentPreView, and its overrides below are where the
        // presenter's requests lead back.
        prePresenter = new RepaymentPrePresenter(mActivity, mActivity);
        windowManager = new PopupWindowManager(mActivity);
        // Runs last because it uses the presenter created just above.
        initUI();
    }


    @OnClick({R.id.tv_back, R.id.rl_bank_card_bg, R.id.tv_amountmoney, R.id.btn_commint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The keyboard is hidden with the field's window token before the screen closes.
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0);
                finish();
                break;
            case R.id.rl_bank_card_bg:
                // Only onError hides the loading indicator here; on success the card list is
                // requested with the authorized user's id and handled in getBankInfoList.
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        prePresenter.selectBankCard(userBean.getBody().getUserId());
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.btn_commint:
                if (repaymentPreBean == null) {
                    makeToast("请刷新当前页面重试");
                    return;
                }
                // Upper limit: for example, with periodAmount 500, an entry of 600 is rejected.
                if (Double.parseDouble(tvAmountmoney.getText().toString()) > Double.parseDouble(repaymentPreBean.getBody().getPeriodAmount())) {
                    makeToast("还款金额不能大于" + repaymentPreBean.getBody().getPeriodAmount() + "元");
                    return;
                }
                // When periodAmount is above lowestRepayment, the entry must be at least
                // lowestRepayment: with period 500 and lowest 100, an entry of 50 is rejected with
                // a message naming 100.
                if (Double.parseDouble(repaymentPreBean.getBody().getPeriodAmount()) > Double.parseDouble(repaymentPreBean.getBody().getLowestRepayment()) && Double.parseDouble(tvAmountmoney.getText().toString()) < Double.parseDouble(repaymentPreBean.getBody().getLowestRepayment())) {
                    makeToast("最低还款不能低于" + repaymentPreBean.getBody().getLowestRepayment() + "元");
                    return;
                }
                // When periodAmount is below lowestRepayment, the floor is periodAmount itself.
                // With period 80 and lowest 100, only 80 passes both this check and the upper
                // limit. When the two values are equal, neither floor check applies.
                if (Double.parseDouble(repaymentPreBean.getBody().getPeriodAmount()) < Double.parseDouble(repaymentPreBean.getBody().getLowestRepayment()) && Double.parseDouble(tvAmountmoney.getText().toString()) < Double.parseDouble(repaymentPreBean.getBody().getPeriodAmount())) {
                    makeToast("最低还款不能低于" + repaymentPreBean.getBody().getPeriodAmount() + "元");
                    return;
                }
                // Disabled before the async submit so it cannot be pressed twice; postFail and
                // setUIData enable it again.
                btnCommint.setEnabled(false);
                showLoading(getString(R.string.huankuan_ing));
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The same card precedence as getBankInfoList: a picked card wins over the
                        // one in the loaded details.
                        if (bankInfoBean != null) {
                            bankCardId = bankInfoBean.getBankcardId();
                        } else {
                            bankCardId = repaymentPreBean.getBody().getBankCardId();
                        }
                        prePresenter.postRepay(bankCardId, repaymentPreBean.getBody().getPeriodNum(), tvAmountmoney.getText().toString(), repaymentPreBean.getBody().getTaskId(), userBean.getBody().getUserId());
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        btnCommint.setEnabled(true);
                    }
                });
                break;
            case R.id.tv_amountmoney:
                // The scroll view's touch listener makes the field unfocusable, so a tap first
                // restores focus, then moves the cursor to the end and forces the keyboard open.
                tvAmountmoney.setFocusable(true);
                tvAmountmoney.setFocusableInTouchMode(true);
                tvAmountmoney.requestFocus();
                tvAmountmoney.findFocus();
                tvAmountmoney.setSelection(tvAmountmoney.getText().toString().length());
                mInputMethodManager.showSoftInput(tvAmountmoney, InputMethodManager.SHOW_FORCED);
                scrollToBotton();
                break;
        }
    }


    private void initUI() {
        showLoading();
        // Missing extras become empty strings, so the presenter never receives null for the period
        // or task.
        periodNum = getIntent().getStringExtra(PERIODNUM);
        if (periodNum == null) {
            periodNum = "";
        }
        taskId = getIntent().getStringExtra(TASKID);
        if (taskId == null) {
            taskId = "";
        }
        // The stored user data supplies the user id for the details request.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        prePresenter.getRepaymentInfos(periodNum, taskId, passWordBean.getUserID());
        hideInputMethed();
    }

    private void scrollToBotton() {
        // The 200 ms delay lets the layout settle after the keyboard request before scrolling to
        // the bottom, and focus and cursor are applied again afterwards.
        editHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scView.fullScroll(ScrollView.FOCUS_DOWN);
                tvAmountmoney.setFocusable(true);
                tvAmountmoney.setFocusableInTouchMode(true);
                tvAmountmoney.requestFocus();
                tvAmountmoney.findFocus();
                tvAmountmoney.setSelection(tvAmountmoney.getText().toString().length());
            }
        }, 200);
    }

    private void hideInputMethed() {
        // Any touch on the scroll view hides the keyboard and makes the amount field unfocusable;
        // returning false lets the ScrollView still scroll.
        scView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputMethodManager.hideSoftInputFromWindow(tvAmountmoney.getWindowToken(), 0);
                tvAmountmoney.setFocusable(false);
                tvAmountmoney.setFocusableInTouchMode(false);
                tvAmountmoney.clearFocus();
                return false;
            }
        });
    }

    /**
     * Calendar permissions, requested in repaySuccessful before calendar events are deleted.
     */
    final String[] permiss = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};


    @Override
    public void setUIData(RepaymentPreBean response) {
        // Re-enabled every time details load, which also undoes the disabling from an earlier
        // submit.
        btnCommint.setEnabled(true);
        this.repaymentPreBean = response;
        tvBankName.setText(response.getBody().getBankName());
        // Shows only the last four characters of the account number, for example
        // "6222000011112222" becomes "尾号2222".
        tvBankNumber.setText("尾号" + response.getBody().getAccountNo().substring(response.getBody().getAccountNo().length() - 4));
        ImageLoader.getInstance().displayImage(response.getBody().getBankLogo(), ivBankLogo);
        tvBenjinMoney.setText(response.getBody().getPeriodCaptial());
        tvYuqiMoney.setText(response.getBody().getPenaltyAmount());
        tvEndTime.setText(response.getBody().getAccountEnd());
        tvAmountmoney.setText(response.getBody().getPeriodAmount());
        // A period amount below 100 locks the field at the full amount: for 80.00 the field is
        // disabled, so only 80.00 can be submitted.
        if (Double.parseDouble(response.getBody().getPeriodAmount()) < 100) {
            tvAmountmoney.setEnabled(false);
        }
        // Adds a new watcher on every call; the submit button stays enabled only while the field
        // holds text.
        tvAmountmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnCommint.setEnabled(true);
                }else {
                    btnCommint.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        try {
            // The colour string lists colours separated by '|', for example "#FF0000|#0000FF"
            // becomes a left-to-right gradient. If any part fails to parse, the catch uses the
            // first seven characters, such as "#FF0000", as one solid colour.
            String[] strColor = response.getBody().getBackgroundColor().split("[|]");
            int[] colors = new int[strColor.length];
            for (int i = 0; i < strColor.length; i++) {
                colors[i] = Color.parseColor(strColor[i]);
            }
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            rlBankCardBg.setBackground(gd);
        } catch (Exception e) {
            e.printStackTrace();
            rlBankCardBg.setBackgroundColor(Color.parseColor(response.getBody().getBackgroundColor().substring(0, 7)));
        }
    }

    @Override
    public void RepaySuccessful() {
        // RESULT_OK tells the calling screen that the repayment went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void getBankInfoList(BankCardInfoListBean response) {
        // The current card id is passed to the popup along with the list, picked card first, as in
        // submit.
        if (bankInfoBean != null) {
            bankCardId = bankInfoBean.getBankcardId();
        } else {
            if (repaymentPreBean == null || repaymentPreBean.getBody() == null) {
                makeToast("发生未知错误，请联系客服");
                return;
            }
            bankCardId = repaymentPreBean.getBody().getBankCardId();
        }
        windowManager.showBankListWindow(bankCardId, response.getBody(), new ISelectBankListener() {
            @Override
            public void selectBank(BankCardInfoListBean.BodyBean bodyBean) {
                // Storing the choice makes later submissions use this card; the card view is
                // redrawn to match.
                bankInfoBean = bodyBean;
                setBankCardbg(bodyBean);
            }
        });
    }

    @Override
    public void repaySuccessful(final RepaymentSuccessfulBean repaymentSuccessfulBean) {
        // With entries in the body, calendar permissions are requested under code 11, and once
        // they are granted one calendar event is deleted per entry. The screen finishes right
        // after the request, without waiting for the permission result.
        if (repaymentSuccessfulBean.getBody() != null && repaymentSuccessfulBean.getBody().size() > 0) {
            permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
                @Override
                public void onPermissionSuccessful(int requestCode) {
                    for (int i = 0; i < repaymentSuccessfulBean.getBody().size(); i++) {
                        CalendarUtils.deleteForAccountNumCalendarEvent(mActivity, repaymentSuccessfulBean.getBody().get(i));
                    }
                }
            });
        }
        RepaySuccessful();
    }

    @Override
    public void postFail() {
        btnCommint.setEnabled(true);
    }

    @Override
    public void onPopuClickEnterWeb(PaymentActBean bean) {
        PassWordBean passWordBean = new PassWordBean();
        // Fresh stored user data supplies the token added to the page URL, giving for example
        // "X?accessToken=T&term=android".
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        Intent intent = new Intent(mActivity, MyWebViewActivity.class);
        intent.putExtra(MyWebViewActivity.WEB_URL, bean.getBody().getActUrl() + "?accessToken=" + passWordBean.getToken() + "&term=android");
        startActivityForResult(intent, REQUEST_WEB);
    }

    /**
     * Request code for the web page; when it returns, onActivityResult has the presenter reload
     * the activity counts.
     */
    private static final int REQUEST_WEB = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CHECKED_BANK_CARD == requestCode) {

        } else if (REQUEST_WEB == requestCode) {
            prePresenter.getRepaymentActCounts();
        }
    }

    /**
     * Redraws the card area for a picked card the way setUIData does for the loaded one, including
     * the same gradient and fallback; this bean's getter is named getBackgroundColour.
     */
    void setBankCardbg(BankCardInfoListBean.BodyBean response) {
        ImageLoader.getInstance().displayImage(response.getBankLogo(), ivBankLogo);
        tvBankName.setText(response.getBankName());
        tvBankNumber.setText("尾号" + response.getAccountNo().substring(response.getAccountNo().length() - 4));
        try {
            String[] strColor = response.getBackgroundColour().split("[|]");
            int[] colors = new int[strColor.length];
            for (int i = 0; i < strColor.length; i++) {
                colors[i] = Color.parseColor(strColor[i]);
            }
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            rlBankCardBg.setBackground(gd);
        } catch (Exception e) {
            e.printStackTrace();
            rlBankCardBg.setBackgroundColor(Color.parseColor(response.getBackgroundColour().substring(0, 7)));
        }
    }

    /**
     * Standalone round trip run outside the app. It encrypts "123456" with a public key loaded
     * from a Base64 string, Base64-encodes the result and prints it, then decodes and decrypts it
     * with a private key loaded from keystr1 and prints the UTF-8 text. Any failure is printed and
     * not rethrown.
     */
    public static void main(String[] args) {
        System.out.print("my text java class");
        try{
            String keystr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDyaHVjmV2wuA3tl9eiQI2PVWoECsyxDwyeumgwMenaJm8NYD+7wSzbDA+2Kt3z8tpF86RAXycSRwIvC11/9gPGotjCBvfYolDkI1R2iJzcon9tZUAcZmJoA3NBypzaMnJIf3UVOHYuaK+sGf3Q30ObqFj1YLmpfjNwgWaaJi2M/wIDAQAB";
            PublicKey publicKey = RsaUtils.loadPublicKey(keystr);

            String olddata = "123456";
            byte[] encryptByte = RsaUtils.encryptData(olddata.getBytes(),publicKey);
            String afterencrypt = Base64Utils.encode(encryptByte);
            System.out.println("afterencrypt="+afterencrypt);

            String keystr1  = "YOUR_RSA_PRIVATE_KEY";
            PrivateKey privateKey = RsaUtils.loadPrivateKey(keystr1);
            byte[] b = RsaUtils.decryptData(Base64Utils.decode(afterencrypt),privateKey);
            String decryptStr = new String(b,"utf-8");
            System.out.println("decryptStr="+decryptStr);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
