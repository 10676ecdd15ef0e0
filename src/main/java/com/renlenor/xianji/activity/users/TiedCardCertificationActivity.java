/*
 * Shows a bank-card binding form: the holder name is prefilled from locally stored user data, the
 * card-number field regroups digits into blocks of four as the user types, and a tip line is
 * filled with an amount fetched when the screen opens. Both network calls go through the biz
 * interfaces with an INetWorkCallBack whose results are handled only in onError. There, code 200
 * is the success case and the message carries either the payload or the text to show. Saving
 * strips the grouping spaces before the number is sent to bindCardPaid. A loading indicator is
 * raised before each request and hidden again in onError.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.Impl.BindCardPaidImpl;
import com.renlenor.xianji.mvp.Impl.DebitAmountImpl;
import com.renlenor.xianji.mvp.iBiz.IBindbankpaidBiz;
import com.renlenor.xianji.mvp.iBiz.IDebitAmountBiz;

import utils.INetWorkCallBack;
import utils.MySharedData;

public class TiedCardCertificationActivity extends ParentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.iv_more_bank)
    ImageView ivMoreBank;
    @BindView(R.id.tv_tips_money)
    TextView tvTipsMoney;
    @BindView(R.id.btn_save)
    Button btnSave;
    IBindbankpaidBiz iBindbankpaidBiz;
    IDebitAmountBiz iDebitCardBiz;
    /**
     * Kept as a field so onTextChanged can detach and reattach this same instance around its own
     * setText.
     */
    MyAddTextListener myAddTextListener;

    /**
     * Replaced in initUI by the values read through MySharedData; it supplies the prefilled holder
     * name.
     */
    private PassWordBean passWordBean = new PassWordBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binkcard);
        ButterKnife.bind(this);
        setHeadName(tvHeadName, getString(R.string.add_bankcard));
        // Both biz objects must exist before initUI runs, because initUI starts the amount request
        // immediately.
        iBindbankpaidBiz = new BindCardPaidImpl();
        iDebitCardBiz = new DebitAmountImpl();
        initUI();

    }

    @OnClick({R.id.tv_back, R.id.iv_more_bank, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_more_bank:
                startActivity(new Intent(this, SupportBankListActivity.class));
                break;
            case R.id.btn_save:
                // The loading indicator raised here is hidden only when bindCard's callback
                // reaches onError or finds no network.
                showLoading();
                bindCard();
                break;
        }
    }

    /**
     * 初始化
     */
    void initUI() {
        passWordBean = MySharedData.getAllDate(this, passWordBean);
        myAddTextListener = new MyAddTextListener();
        edtCardNumber.addTextChangedListener(myAddTextListener);
        edtName.setText(passWordBean.getName());
        showLoading();
        // Only onError does any work. Code 200 means the request succeeded and massage holds the
        // amount; any other code shows massage and closes the screen.
        iDebitCardBiz.getDebitAmountu(TiedCardCertificationActivity.this, new INetWorkCallBack() {
            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public <T> void onSuccess(T bean, Class clazz) {

            }

            @Override
            public void onError(int code, String massage, Class clazz, String json) {
                hideLoading();
                if (code == 200) {
                    // The amount is inserted into the formatted resource text. The two spans below
                    // then cover exactly two characters, the one just before the first 元 and 元
                    // itself, enlarging them to 60 px and colouring them.
                    String string = String.format(getString(R.string.text_bindcard_totle), massage);
                    SpannableString spannableString = new SpannableString(string);
                    spannableString.setSpan(new AbsoluteSizeSpan(60), string.indexOf("元") - 1,
                            string.indexOf("元") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_index_money)),
                            string.indexOf("元") - 1, string.indexOf("元") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTipsMoney.setText(spannableString);

                } else {
                    showToast(massage);
                    finish();
                }
            }
        });


    }

    /**
     * 绑定银行卡
     */
    private void bindCard() {
        // The number is sent with every space removed. The toast always shows the server message,
        // but the screen closes only on code 200, so a failed bind leaves the form as entered.
        iBindbankpaidBiz.bindCardPaid(TiedCardCertificationActivity.this, new INetWorkCallBack() {
            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public <T> void onSuccess(T bean, Class clazz) {

            }

            @Override
            public void onError(int code, String massage, Class clazz, String json) {
                hideLoading();
                showToast(massage);
                if (code == 200) {
                    finish();
                }

            }
        }, edtCardNumber.getText().toString().replaceAll(" ", ""));
    }

    /**
     * 银行卡号输入监听
     */
    class MyAddTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Works on the digits only: spaces left by earlier grouping are removed before the
            // digits are counted and regrouped.
            String string = s.toString().trim().replace(" ", "");
            // Below four digits nothing is regrouped and the button state is left as it was; from
            // four digits on, the save button is enabled.
            if (string.length() >= 4) {
                btnSave.setEnabled(true);
            } else {
                return;
            }
            // Detaching the watcher first stops the setText below from firing onTextChanged again
            // and recursing.
            edtCardNumber.removeTextChangedListener(myAddTextListener);
            String string1 = "";
            // Appends a space after every fourth digit. For example, "123456" becomes "1234 56",
            // and "12345678" becomes "1234 5678 " before the trailing space is cut.
            for (int i = 0; i < string.length(); i++) {
                string1 = string1 + string.charAt(i);
                if ((i + 1) % 4 == 0) {
                    string1 = string1 + " ";
                }
            }
            if (string1.endsWith(" ")) {
                string1 = string1.substring(0, string1.length() - 1);
            }
            edtCardNumber.setText(string1);
            edtCardNumber.addTextChangedListener(myAddTextListener);
            // setText moves the cursor back to the start, so it is placed again at the end of the
            // regrouped text.
            edtCardNumber.setSelection(edtCardNumber.getText().toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
