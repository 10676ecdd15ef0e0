/*
 * Runs the bank-card binding screen. It prefills the cardholder name from stored data, groups the
 * typed card number in fours, and lets the user pick a bank from a popup. On save it checks the
 * login state, then hands the number without spaces to AddBankCardPresenter. The presenter reports
 * back through the IAddBankView callbacks: getBankSelect supplies the list the bank row needs, and
 * bindSucceful either closes with RESULT_OK or, when ADDBANK is non-empty, starts a borrowing
 * request. onCreate sets up windowM, the presenter and the bound views before initUI runs.
 */
package com.renlenor.xianji.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.SupportBankListActivity;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.presenter.AddBankCardPresenter;
import com.renlenor.xianji.mvp.view.IAddBankView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.MySharedData;

public class AddBankActivity extends ParentActivity implements IAddBankView {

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
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    /**
     * Holds this activity so the anonymous listeners and helpers can use it as their context.
     */
    AddBankActivity mActivity;
    AddBankCardPresenter presenter;
    /**
     * Starts as an empty bean and is replaced by the stored copy in initUI, then read again in
     * bindSucceful.
     */
    PassWordBean passWordBean = new PassWordBean();
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_tiaoyue)
    LinearLayout llTiaoyue;
    @BindView(R.id.iv_more_bank)
    ImageView ivMoreBank;

    public static String ADD_BANK="add_bank";
    /**
     * Selects the flow: empty means bind only (agreement row hidden, screen closes on success),
     * while any other value makes a successful bind continue into borrowingMoney.
     */
    String ADDBANK="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbanklist);
        ButterKnife.bind(this);
        mActivity = this;
        if (getIntent().hasExtra(ADD_BANK)) ADDBANK = getIntent().getStringExtra(ADD_BANK);
        // windowM must exist before the bank row is tapped, because onClick uses it without a null
        // check.
        windowM=new PopupWindowManager(mActivity);
        setHeadName(tvHeadName, getString(R.string.add_bankcard));
        // The activity serves as both the context and the IAddBankView, so presenter results come
        // back to the callbacks below.
        presenter = new AddBankCardPresenter(mActivity, mActivity);
        presenter.getBankSelect(bankId);
        // initUI runs after ButterKnife.bind because it uses edtName, edtCardNumber, llTiaoyue and
        // btnSave.
        initUI();
    }

    @OnClick({R.id.tv_back, R.id.btn_save, R.id.rl_bank, R.id.tv_agreement, R.id.iv_more_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                //校验登录状态后绑定银行卡
                showLoading();
                // The card is bound only after the login check succeeds. On failure the loading
                // indicator is hidden here; on success it stays up while the presenter's request
                // runs.
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // Display spaces are stripped, so "1234 5678 9" is sent as "123456789".
                        presenter.bindCard(edtCardNumber.getText().toString()
                                .replaceAll(" ", ""));
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
                break;
            case R.id.rl_bank:
                // Tapping the bank row does nothing until getBankSelect has stored a non-empty
                // list.
                if (bankSelectBean != null) {
                    windowM.showChooeseList(bankSelectBean.getBody(), new OnPopuWindowDissmissListener() {
                    @Override
                    public void onChooese(ChooseSelectBean.BodyBean selectBean) {
                        bankId = selectBean.getKey();
                        tvBank.setText(selectBean.getValue());
                    }

                        @Override
                        public void onCancal() {
                            // Dismissing without a choice falls back to the first bank's key if
                            // none was picked yet. get(0) always has an element because
                            // getBankSelect stores only lists with entries; tvBank is left
                            // unchanged here.
                            if (bankId.isEmpty()) {
                                bankId = bankSelectBean.getBody().get(0).getKey();
                            }
                        }

                        @Override
                        public void onItemSelect(int position, String value) {
                            // position indexes the same body list shown in the popup, so the
                            // stored key matches the displayed value.
                            bankId = bankSelectBean.getBody().get(position).getKey();
                            tvBank.setText(value);
                        }

                        @Override
                        public void onDissmiss() {

                        }
                });
                }
                break;
            case R.id.tv_agreement:
                Intent intent_web = new Intent(mActivity, MyWebViewActivity.class);
                intent_web.putExtra(MyWebViewActivity.WEB_URL, ConstantsUrls.JieHuAgreementUrl);
                startActivity(intent_web);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_more_bank:
                startActivity(new Intent(mActivity, SupportBankListActivity.class));
                break;
        }
    }

    PopupWindowManager windowM;
    ChooseSelectBean bankSelectBean;
    /**
     * Empty until a bank is chosen in the popup or defaulted on cancel.
     */
    String bankId = "";
    void initUI() {
        // MySharedData fills passWordBean from stored values, and its name prefills the holder
        // field.
        passWordBean=MySharedData.getAllDate(mActivity,passWordBean);
        myAddTextListener=new MyAddTextListener();
        edtCardNumber.addTextChangedListener(myAddTextListener);
        edtName.setText(passWordBean.getName());
        // With ADDBANK empty, the agreement row is hidden and the button shows the plain bind
        // label.
        if(ADDBANK.isEmpty()){
            llTiaoyue.setVisibility(View.GONE);
            btnSave.setText(getString(R.string.bind_card));
        }
    }
    MyAddTextListener myAddTextListener;
    //卡号每4位插入一个空格
    class MyAddTextListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Works on the digits without spaces, so re-formatting an already grouped value gives
            // the same result.
            String text= s.toString().trim().replace(" ","");
            // Under four characters the text is left as typed; from four on, grouping applies and
            // saving is enabled.
            if(text.length()>=4){
                btnSave.setEnabled(true);
                // The watcher is detached while setText runs; otherwise setText would fire
                // onTextChanged again and recurse.
                edtCardNumber.removeTextChangedListener(myAddTextListener);
                String property="";
                // Adds a space after every fourth character, e.g. "123456789" becomes "1234 5678
                // 9".
                for (int i=0;i<text.length();i++){
                    property=property+text.charAt(i);
                    if((i+1)%4==0){
                        property=property+" ";
                    }
                }
                // A length divisible by four leaves a trailing space, e.g. "12345678" gives "1234
                // 5678 ", which is trimmed to "1234 5678".
                if(property.endsWith(" ")){
                    property=property.substring(0,property.length()-1);
                }
                edtCardNumber.setText(property);
                edtCardNumber.addTextChangedListener(myAddTextListener);
                // Moves the cursor to the end of the formatted text so further digits are appended
                // after it.
                edtCardNumber.setSelection(edtCardNumber.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    @Override
    public void getBankSelect(ChooseSelectBean data) {
        // Null or empty lists are ignored, which keeps any earlier list and leaves the bank row
        // inactive if none has arrived.
        if (data.getBody() != null && data.getBody().size() > 0) {
            bankSelectBean = data;
        }

    }

    @Override
    public void onHeadBean(IndexHeadBean data) {

    }

    @Override
    public void bindSucceful(String msg) {
        //绑定成功：ADDBANK为空时返回上一页，否则继续借款
        if(ADDBANK.isEmpty()){
            setResult(RESULT_OK);
            finish();
        }else {
            showLoading(getString(R.string.isreflected_please_be_waiting));
            // The user ID is re-read from shared data just before the request, and msg from the
            // bind result is passed along with it.
            passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
            presenter.borrowingMoney(msg, passWordBean.getUserID());
        }
    }
}
