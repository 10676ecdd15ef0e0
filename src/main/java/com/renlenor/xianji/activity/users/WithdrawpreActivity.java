/*
 * Runs the withdrawal form. onCreate creates the presenter and calls initUIData, which requests
 * the prepared withdrawal data and validates the amount on every edit. The presenter calls back
 * into getDatas with balance, minimum and cards; that result fills the screen and chooses the
 * current card. Pressing the button calls commit, which sends card and amount to the presenter.
 * The answer comes back through withMoney, which opens the detail screen, or through
 * withMoneyFailure, which shows a toast. Either way this screen closes. Adding a card is a
 * separate screen started for a result, and on success the data is loaded again.
 */
package com.renlenor.xianji.activity.users;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.bumptech.glide.Glide;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.AddBankActivity;
import com.renlenor.xianji.activity.index.NoRealNameAddBankActivity;
import com.renlenor.xianji.bean.WithdrawMoneyBean;
import com.renlenor.xianji.bean.WithdrawpreBean;
import com.renlenor.xianji.mvp.presenter.WithdrawprePresenter;
import com.renlenor.xianji.mvp.view.IWithdrawpreView;
import com.renlenor.xianji.utils.PopupWindowManager;

public class WithdrawpreActivity extends ParentActivity implements IWithdrawpreView {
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
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_mini_money)
    TextView tvMiniMoney;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.btn_cash_withdrawal)
    Button btnCashWithdrawal;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.rl_add_bank)
    RelativeLayout rlAddBank;
    WithdrawpreActivity mActivity;
    WithdrawprePresenter presenter;
    PopupWindowManager mPopuManager;
    WithdrawpreBean withdrawpreBean;
    /**
     * Flag value from the server meaning the user may bind a new card; it is compared with the
     * body's isBindCard field.
     */
    private String ENABLE_BIND_CARD = "1";//可以添加银行卡

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.withdrawal));
        presenter = new WithdrawprePresenter(mActivity, mActivity);
        mPopuManager = new PopupWindowManager(mActivity);
        initUIData();
    }

    private void initUIData() {
        // The loading indicator goes up before the request. The amount watcher is attached here as
        // well, so validation starts even before data arrives.
        showLoading();
        presenter.withdrawpre();
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtMoney.getText().toString().length() > 0) {
                    //输入框小数控制，当小数点后的位数达到两位后，后面输入的不累计
                    String temp = s.toString();
                    // The amount field keeps at most two decimals. With "12.345", posDot is 2 and
                    // 6 - 2 - 1 = 3 digits follow the dot, so index 5 is deleted, leaving "12.34".
                    // Editing s fires this callback again with the shortened text, which then
                    // passes the check. A dot in first position (posDot 0) is not trimmed.
                    int posDot = temp.indexOf(".");        //posDot是"."这个字符的下标，如果temp中没有"."这个字符，那么indexOf()返回-1

                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // Before data arrives, the button keeps whatever state it had. Afterwards it
                    // is enabled only when lowestWd <= amount <= useMoney. For example, with a
                    // minimum of 10 and a balance of 500, "9.99" disables it, "10" and "500"
                    // enable it, and "500.01" disables it.
                    if (withdrawpreBean != null) {
                        try {
                            if (Double.parseDouble(edtMoney.getText().toString()) >= Double.parseDouble(withdrawpreBean.getBody().getLowestWd())
                                    && Double.parseDouble(edtMoney.getText().toString()) <= Double.parseDouble(withdrawpreBean.getBody().getUseMoney() + "")) {
                                btnCashWithdrawal.setEnabled(true);
                            } else {
                                btnCashWithdrawal.setEnabled(false);
                            }
                        } catch (NumberFormatException e) {
                            btnCashWithdrawal.setEnabled(false);
                        }
                    }
                } else {
                    // An empty field always disables the button.
                    btnCashWithdrawal.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void getDatas(WithdrawpreBean bean) {
        withdrawpreBean = bean;
        // Before any card is known, the tips line shows "-" as the rate argument. The first card's
        // payRate replaces it below.
        tvAllMoney.setText(String.format(getString(R.string.can_drawal_money), bean.getBody().getUseMoney() + ""));
        tvMiniMoney.setText(String.format(getString(R.string.withdrawal_text_tips), bean.getBody().getLowestWd(), "-"));
        if (bean.getBody().getBankList() != null && bean.getBody().getBankList().size() > 0) {
            rlAddBank.setVisibility(View.GONE);
            rlBankCardBg.setVisibility(View.VISIBLE);
            // The first card in the list becomes the one used for withdrawal until the user picks
            // another from the popup.
            currentBankInfo = bean.getBody().getBankList().get(0);
            Glide.with(mActivity).load(bean.getBody().getBankList().get(0).getBankLogo()).into(ivBankLogo);
            tvBankName.setText(bean.getBody().getBankList().get(0).getBankName());
            // Only the last four characters of the account number are shown, so an account shorter
            // than four characters would make substring fail.
            tvBankNumber.setText("尾号" + bean.getBody().getBankList().get(0).getAccountNo().substring(bean.getBody().getBankList().get(0).getAccountNo().length() - 4));
            tvMiniMoney.setText(String.format(getString(R.string.withdrawal_text_tips), bean.getBody().getLowestWd(), bean.getBody().getBankList().get(0).getPayRate()));
            try {
                // backgroundColour holds one or more colours separated by "|". For example,
                // "#112233|#445566" becomes a two-stop left-to-right gradient with square corners.
                String[] sourceStrArray = bean.getBody().getBankList().get(0).getBackgroundColour().split("[|]");
                int[] intArray = new int[sourceStrArray.length];
                for (int i = 0; i < sourceStrArray.length; i++) {
                    intArray[i] = Color.parseColor(sourceStrArray[i]);
                }
                GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray);
                bgDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
                rlBankCardBg.setBackground(bgDrawable);
            } catch (Exception e) {
                e.printStackTrace();
                // If any colour fails to parse, the fallback uses just the first seven characters,
                // such as "#112233", as a solid colour.
                rlBankCardBg.setBackgroundColor(Color.parseColor(bean.getBody().getBankList().get(0).getBackgroundColour().substring(0,7)));
            }
        } else {
            // With no cards, the add-card entry is offered only when isBindCard equals "1";
            // otherwise both the card area and the add entry stay hidden.
            if (bean.getBody().getIsBindCard().equals(ENABLE_BIND_CARD)) {
                rlAddBank.setVisibility(View.VISIBLE);
                rlBankCardBg.setVisibility(View.GONE);

            } else {
                rlAddBank.setVisibility(View.GONE);
                rlBankCardBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void withMoney(WithdrawMoneyBean bean) {
        // Passes the server's withdrawal result to the detail screen and closes this form, so
        // going back does not return to a submitted form.
        Intent intent = new Intent(mActivity, WithdrawMoneyDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(WithdrawMoneyDetailActivity.WITHDRAW_MONEY_DETAIL, bean);
        intent.putExtras(mBundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void withMoneyFailure(String message) {
        // On failure, the message is shown and the form closes as well, so the user must reopen it
        // to try again.
        makeToast(message);
        finish();
    }

    /**
     * Request code shared by both add-card screens; onActivityResult compares against it to reload
     * data.
     */
    public static int REQUEST_ADD_BANK = 12;
    /**
     * Card used by commit. It stays null until getDatas finds a card or the user picks one in the
     * popup, and commit refuses to submit while it is null.
     */
    WithdrawpreBean.BodyBean.BankListBean currentBankInfo;

    @OnClick({R.id.tv_back, R.id.tv_all_withdrawal, R.id.rl_bank_card_bg, R.id.btn_cash_withdrawal, R.id.rl_add_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_all_withdrawal:
                if (withdrawpreBean != null) {
                    // Filling the field fires the text watcher, so the full balance is trimmed and
                    // validated like typed input. The cursor is then moved to the end.
                    edtMoney.setText(withdrawpreBean.getBody().getUseMoney());
                    edtMoney.setSelection(edtMoney.getText().toString().length());

                }
                break;
            case R.id.rl_bank_card_bg:
                if (withdrawpreBean != null) {
                    // The popup lists the cards and reports the choice through
                    // IBankCheckedListener. The callback repeats the card rendering done in
                    // getDatas, including the gradient and the seven-character fallback.
                    mPopuManager.showBankList(withdrawpreBean.getBody().getBankList(), new IBankCheckedListener() {
                        @Override
                        public void onChecked(WithdrawpreBean.BodyBean.BankListBean mCurrentBankInfo) {
                            currentBankInfo = mCurrentBankInfo;
                            rlBankCardBg.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(currentBankInfo.getBankLogo()).into(ivBankLogo);
                            tvBankName.setText(currentBankInfo.getBankName());
                            tvBankNumber.setText("尾号" + currentBankInfo.getAccountNo().substring(currentBankInfo.getAccountNo().length() - 4));
                            tvMiniMoney.setText(String.format(getString(R.string.withdrawal_text_tips), withdrawpreBean.getBody().getLowestWd(), currentBankInfo.getPayRate()));
                            try {
                                String[] sourceStrArray = currentBankInfo.getBackgroundColour().split("[|]");
                                int[] intArray = new int[sourceStrArray.length];
                                for (int i = 0; i < sourceStrArray.length; i++) {
                                    intArray[i] = Color.parseColor(sourceStrArray[i]);
                                }
                                GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray);
                                bgDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
                                rlBankCardBg.setBackground(bgDrawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                                rlBankCardBg.setBackgroundColor(Color.parseColor(currentBankInfo.getBackgroundColour().substring(0,7)));
                            }
                        }
                    }, withdrawpreBean.getBody().getIsBindCard());
                }
                break;
            case R.id.btn_cash_withdrawal:
                // The button always submits the typed amount; commit takes the balance only for
                // other values of withType.
                commit(SOME);
                break;
            case R.id.rl_add_bank:
                // isAuth "1" opens the regular add-card screen in "add" mode; any other value
                // opens the screen for users without real-name status. Both report back under
                // REQUEST_ADD_BANK.
                if (withdrawpreBean.getBody().getIsAuth().equals("1")) {
                    Intent testIntent = new Intent(mActivity, AddBankActivity.class);
                    testIntent.putExtra(AddBankActivity.ADD_BANK, "add");
                    startActivityForResult(testIntent, REQUEST_ADD_BANK);
                }else{
                    startActivityForResult(new Intent(mActivity, NoRealNameAddBankActivity.class), REQUEST_ADD_BANK);
                }
                break;
            default:
        }
    }

    private static final String ALL = "all";
    private static final String SOME = "some";

    private void commit(String withType) {
        if (withdrawpreBean != null) {
            if (currentBankInfo != null) {
                // The button is disabled before the request so it cannot be submitted twice. It is
                // not re-enabled here, because both presenter callbacks close the activity.
                btnCashWithdrawal.setEnabled(false);
                showLoading();
                String drawMoney;
                if (withType.equals(SOME)) {
                    drawMoney = edtMoney.getText().toString();
                } else {
                    drawMoney = withdrawpreBean.getBody().getUseMoney();
                }
                presenter.withdrawMoney(currentBankInfo.getAccountNo(), currentBankInfo.getBankCode(), drawMoney);
            } else {
                makeToast("请先添加银行卡");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from an add-card screen reloads the data, which can bring in
        // the new card; cancelling leaves the screen as it was.
        if (requestCode == REQUEST_ADD_BANK && resultCode == Activity.RESULT_OK) {
            initUIData();
        }
    }

    /**
     * Callback that the bank-list popup uses to hand back the card the user picked.
     */
    public interface IBankCheckedListener {
        public void onChecked(WithdrawpreBean.BodyBean.BankListBean currentBankInfo);
    }
}
