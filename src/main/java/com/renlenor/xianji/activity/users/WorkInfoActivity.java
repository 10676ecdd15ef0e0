/*
 * Shows the user's work details, lets them be edited, and submits them. onCreate loads stored
 * credentials and asks WorkInfoPersenter for saved data, which returns through the IWorkInfoView
 * callbacks setUI, setWorkSelect and commitOK. Pickers fill the rest of the form: a map screen for
 * the address, a date selector for the start date and a 1–31 list for the payday. Both submit
 * buttons share one path: saveData, then an authorization check, then commit's validation, then
 * postWorkInfo, then commitOK. A stored work status from UserStateBean decides whether the form is
 * locked, whether the buttons may enable, and whether leaving shows a prompt.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.GetMapInfoBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.UserStateBean;
import com.renlenor.xianji.bean.WorkInfoBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IOnClickListeners;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.presenter.SaveContinuePresenter;
import com.renlenor.xianji.mvp.presenter.WorkInfoPersenter;
import com.renlenor.xianji.mvp.view.IWorkInfoView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import utils.LogUtil;
import utils.MySharedData;
import utils.MyUtils;
import utils.TimeSelector;

/**
 * Implementing IWorkInfoView lets the presenter push loaded data, job choices and the save result
 * back into this screen.
 */
public class WorkInfoActivity extends ParentActivity implements IWorkInfoView {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_quhao)
    TextView tvQuhao;
    @BindView(R.id.tv_company_phone)
    EditText tvCompanyPhone;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_please_input_address_detail)
    EditText tvPleaseInputAddressDetail;
    @BindView(R.id.tv_please_input_monthly_income)
    EditText tvPleaseInputMonthlyIncome;
    @BindView(R.id.tv_job_title)
    EditText tvJobTitle;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.rl_company_address)
    RelativeLayout rlCompanyAddress;
    @BindView(R.id.iv_zhiwei_img)
    ImageView ivZhiweiImg;
    @BindView(R.id.tv_payday_time)
    EditText tvPaydayTime;
    @BindView(R.id.rl_payday_time)
    RelativeLayout rlPaydayTime;
    @BindView(R.id.tv_please_input_in_the_time)
    TextView tvPleaseInputInTheTime;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_all_view)
    LinearLayout llAllView;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.btn_save_continue)
    Button btnSaveContinue;
    @BindView(R.id.iv_payday_time_img)
    ImageView ivPaydayTimeImg;
    @BindView(R.id.rl_work_name)
    RelativeLayout rlWorkName;

    /**
     * Always this; passed as both the Context and the view to presenters and used inside anonymous
     * callbacks.
     */
    WorkInfoActivity mActivity;
    PassWordBean passWordBean;
    WorkInfoPersenter workInfoPersenter;
    PopupWindowManager popWinManger;
    /**
     * Stays null until the map picker returns a location; while null, commit takes province, city,
     * county and address from workInfoBean instead.
     */
    GetMapInfoBean geMapInfoBean;
    /**
     * Set by setUI; commit reads it for fallbacks, so commit depends on the loaded data having
     * arrived first.
     */
    WorkInfoBean workInfoBean;

    private int REQUEST_ADDRESS = 12;
    /**
     * Set by the save-and-continue button just before the shared submit path; commitOK reads it to
     * choose where to go next, then resets it.
     */
    boolean isSaveContinue = false;

    InputMethodManager mInputMethodManager;

    /**
     * Last job entry chosen in the setWorkSelect popup; on cancel it defaults to the first entry
     * if nothing was picked.
     */
    ChooseSelectBean.BodyBean chooseBean;
    /**
     * Raw day-of-month value, for example "15", sent to the server, while tvPaydayTime only shows
     * a label around it. It starts empty, so commit refuses to post until setUI or showDay fills
     * it.
     */
    String payMoneyTime = "";
    /**
     * 0 until the form is first found complete in MyWatcher; it is then set to 1 so the
     * stored-status check runs only once.
     */
    int interTag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_info);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.gongzuoxinxi));
        passWordBean = new PassWordBean();
        // The stored user ID is used both for fetching here and for posting in commit.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        workInfoPersenter = new WorkInfoPersenter(mActivity, mActivity);
        showLoading();
        workInfoPersenter.getDatas(passWordBean.getUserID());
        popWinManger = new PopupWindowManager(mActivity);

        // Can lock every input and hide both buttons, depending on the stored work status.
        initStateUI();

        // From here on, every edit re-runs MyWatcher's checks on whether the buttons may be
        // enabled.
        setWatcherListener();

        initEdittextFocusListener();
    }

    /**
     * Each watched field gets its own MyWatcher, and all of them run the same full-form check.
     * tvCompanyAddress and tvPleaseInputInTheTime are set only from code, so choosing an address
     * or a date also re-checks the buttons.
     */
    void setWatcherListener() {
        tvCompanyName.addTextChangedListener(new MyWatcher());
        tvJobTitle.addTextChangedListener(new MyWatcher());
        tvCompanyAddress.addTextChangedListener(new MyWatcher());
        tvPleaseInputAddressDetail.addTextChangedListener(new MyWatcher());
        tvCompanyPhone.addTextChangedListener(new MyWatcher());
        tvPleaseInputMonthlyIncome.addTextChangedListener(new MyWatcher());
        tvPleaseInputInTheTime.addTextChangedListener(new MyWatcher());
        tvPaydayTime.addTextChangedListener(new MyWatcher());
    }

    private void initStateUI() {
        UserStateBean bean = new UserStateBean();
        bean = MySharedData.getAllDate(mActivity, bean);
        // A work status of "2" or "3" makes the whole form read-only and removes both submit
        // buttons. getWork() must not be null here, since equals is called on it.
        if (bean.getWork().equals("2") || bean.getWork().equals("3")) {
            tvCompanyName.setEnabled(false);
            rlWorkName.setEnabled(false);
            rlCompanyAddress.setEnabled(false);
            tvPleaseInputAddressDetail.setEnabled(false);
            tvCompanyPhone.setEnabled(false);
            tvPleaseInputMonthlyIncome.setEnabled(false);
            tvPleaseInputInTheTime.setEnabled(false);
            btnCommint.setEnabled(false);
            btnCommint.setVisibility(View.GONE);
            tvJobTitle.setEnabled(false);
            btnSaveContinue.setEnabled(false);
            btnSaveContinue.setVisibility(View.GONE);
            rlPaydayTime.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_please_input_address_detail, R.id.tv_please_input_in_the_time, R.id.tv_company_name, R.id.rl_payday_time, R.id.btn_commint, R.id.tv_company_phone, R.id.rl_company_address, R.id.tv_please_input_monthly_income, R.id.btn_save_continue, 2131165739})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                showDialogOrFinish();
                break;
            case R.id.tv_please_input_address_detail:
                // Tapping an editable field forces focus and shows the soft keyboard.
                setFocus(tvPleaseInputAddressDetail, true);
                break;
            case R.id.tv_company_name:
                setFocus(tvCompanyName, true);
                break;
            case R.id.rl_payday_time:
                showDay();
                break;
            case R.id.btn_save_continue:
                // Sets the flag and then takes the same path as the btn_commint case, so both
                // buttons share the same validation and posting, and only commitOK behaves
                // differently.
                isSaveContinue = true;
                saveData();
                break;
            case R.id.btn_commint:
                isSaveContinue = false;
                saveData();
                break;
            case R.id.tv_company_phone:
                setFocus(tvCompanyPhone, true);
                break;
            case R.id.rl_company_address:
                // Focus is cleared and the keyboard hidden before the map picker opens; its result
                // arrives in onActivityResult with REQUEST_ADDRESS.
                setFocus(null, true);
                Intent intent = new Intent(mActivity, MapSelectLocActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.tv_please_input_monthly_income:
                setFocus(tvPleaseInputMonthlyIncome, true);
                break;
            case R.id.tv_please_input_in_the_time: {
                setFocus(null, true);
                // The selector only allows dates from the fixed start bound up to the current
                // time.
                TimeSelector timeSelector = new TimeSelector(mActivity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String chooeseTime = "";
                        try {
                            // Parsing with a date-only pattern ignores any trailing time, so a
                            // value like "2015-03-07 10:34" becomes "2015-03-07". If parsing
                            // fails, chooeseTime stays empty and the field is cleared.
                            chooeseTime = sdf.format(sdf.parse(time));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("chooeseTime=" + chooeseTime, getClass());
                        tvPleaseInputInTheTime.setText(chooeseTime);
                    }
                }, "2008-01-01 10:34", MyUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.setIsLoop(false);
                timeSelector.setTitle("");
                timeSelector.setLastYearChecked();
                timeSelector.show();
            }
            break;
        }
    }

    void saveData() {
        showLoading();
        setFocus(null, true);
        // Credentials are reloaded so that commit posts with the current stored user ID.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        // commit runs only after the authorization check succeeds; on error only the loading
        // indicator is hidden.
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class,
                new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        commit();
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit prompt as the back arrow.
        showDialogOrFinish();
    }

    private void showDialogOrFinish() {
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        UserStateBean bean = new UserStateBean();
        bean = MySharedData.getAllDate(mActivity, bean);
        // The prompt appears only while the work status is "0" and has not yet been shown to this
        // user on this screen. The flag key is the user name followed by the class name, for
        // example "abc" + "com.renlenor.xianji.activity.users.WorkInfoActivity".
        if (bean.getWork().equals("0") && !MySharedData.sharedata_ReadBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName())) {
            popWinManger.showProblem(new IOnClickListeners() {
                @Override
                public void onClickComfirm() {
                    // Both answers record the flag so the prompt never repeats, but only confirm
                    // closes the screen; try-again keeps the user here.
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                    finish();
                }

                @Override
                public void onClickTryAlgin() {
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                }
            }, "100082");
        } else {
            finish();
        }
    }

    @Override
    public void setUI(WorkInfoBean bean) {
        // Kept for commit's fallbacks when no new map location or job title is given.
        workInfoBean = bean;
        tvCompanyName.setText(bean.getBody().getCompanyName());
        tvJobTitle.setText(bean.getBody().getAffiDepart());
        tvCompanyAddress.setText(bean.getBody().getAddrUp());
        tvPleaseInputAddressDetail.setText(bean.getBody().getAddrDown());
        payMoneyTime = bean.getBody().getPayDay();
        // The payday label is shown only when a day was stored, while payMoneyTime keeps the raw
        // value even when it is empty.
        if (payMoneyTime != null && !payMoneyTime.isEmpty()) {
            tvPaydayTime.setText("每月" + bean.getBody().getPayDay() + "号");
        }
        try {
            if (!bean.getBody().getCompanyTel().isEmpty()) {
                // The stored phone is expected as "area-number": "010-1234567" gives the prefix
                // "010-" and the number "1234567". Without a "-", tel[1] throws, the empty catch
                // swallows it, and both fields stay unchanged.
                String[] tel = bean.getBody().getCompanyTel().split("-");
                tvQuhao.setText(tel[0] + "-");
                tvCompanyPhone.setText(tel[1]);
            }
        } catch (Exception e) {
        }
        tvPleaseInputMonthlyIncome.setText("" + bean.getBody().getUserIncome());
        String userIncome = bean.getBody().getUserIncome();
        // An income that is null, empty or parses to zero, such as "0.00", is shown as empty, so
        // commit asks for it. A non-numeric income makes parseDouble throw here.
        if (userIncome == null || userIncome.isEmpty() || Double.parseDouble(userIncome) == 0) {
            tvPleaseInputMonthlyIncome.setText("");
        }
        tvPleaseInputInTheTime.setText(bean.getBody().getCareerTime());

    }

    @Override
    public void setWorkSelect(ChooseSelectBean bean) {
        // Both onItemSelect and onChooese write the job title. Cancel with nothing chosen takes
        // get(0), which needs a non-empty list.
        popWinManger.showChooeseList(bean.getBody(), new OnPopuWindowDissmissListener() {
            @Override
            public void onItemSelect(int position, String value) {
                chooseBean = bean.getBody().get(position);
                tvJobTitle.setText(value);
            }

            @Override
            public void onDissmiss() {

            }

            @Override
            public void onCancal() {
                if (chooseBean == null) {
                    chooseBean = bean.getBody().get(0);
                }
            }

            @Override
            public void onChooese(ChooseSelectBean.BodyBean body) {
                chooseBean = body;
                tvJobTitle.setText(body.getValue());
            }
        });
    }

    /**
     * 选择日期
     */
    void showDay() {
        // Builds entries "1" to "31" with only a value set; only onChooese reacts to the user's
        // choice.
        List<ChooseSelectBean.BodyBean> list = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            ChooseSelectBean.BodyBean body = new ChooseSelectBean.BodyBean();
            body.setValue(i + "");
            list.add(body);
        }
        popWinManger.showChooeseList(list, new OnPopuWindowDissmissListener() {
            @Override
            public void onItemSelect(int position, String value) {

            }

            @Override
            public void onDissmiss() {

            }

            @Override
            public void onCancal() {
            }

            @Override
            public void onChooese(ChooseSelectBean.BodyBean body) {
                payMoneyTime = body.getValue();
                // Keeps the raw day for posting and shows it wrapped in the fixed monthly label,
                // for example "15" inside the label.
                tvPaydayTime.setText("每月" + body.getValue() + "号");
            }
        });
    }

    @Override
    public void commitOK() {
        // Resetting the flag here means a later plain submit goes to MyUserInfoActivity instead of
        // continuing to the contact step.
        if (isSaveContinue) {
            isSaveContinue = false;
            SaveContinuePresenter saveContinuePresenter = new SaveContinuePresenter(mActivity, mActivity);
            saveContinuePresenter.saveContinue(SaveContinuePresenter.EnumInfoJumpAct.CONTACT);
        } else {
            startActivity(new Intent(mActivity, MyUserInfoActivity.class));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful map-picker results, and expects data to carry a GetMapInfoBean
        // under MapSelectLocActivity.LOCATION.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            geMapInfoBean = (GetMapInfoBean) data.getSerializableExtra(MapSelectLocActivity.LOCATION);
            tvCompanyAddress.setText(geMapInfoBean.getTitle());
            // Replaces the area prefix with the picked city code plus "-", which commit joins with
            // the phone number.
            tvQuhao.setText(geMapInfoBean.getCityCode() + "-");
            LogUtil.e("CityCode()=" + geMapInfoBean.getCityCode(), getClass());
        }
    }

    /**
     * Collects every field, applies the fallbacks, then checks for empty values in a fixed order.
     * The first empty value shows its toast and stops without posting.
     */
    private void commit() {
        hideLoading();
        String title = tvCompanyAddress.getText().toString();

        String sheng = "";
        String shi = "";
        String xian = "";
        String address = "";
        // Province, city and county come from this session's map pick if one was made, and
        // otherwise from the loaded record.
        if (geMapInfoBean != null) {
            xian = geMapInfoBean.getCountry();
            shi = geMapInfoBean.getCity();
            sheng = geMapInfoBean.getProvince();
        } else {
            sheng = workInfoBean.getBody().getProvince();
            xian = workInfoBean.getBody().getCountry();
            shi = workInfoBean.getBody().getCity();
        }

        String sub_dizhi = tvPleaseInputAddressDetail.getText().toString();
        String phone1 = tvQuhao.getText().toString();
        // The prefix already ends in "-", so "010-" plus "1234567" gives "010-1234567", the same
        // form that setUI splits.
        String phone2 = tvQuhao.getText().toString() + tvCompanyPhone.getText().toString();
        String company = tvCompanyName.getText().toString();
        String comapnyId = tvJobTitle.getText().toString();
        if (tvJobTitle.getText().toString().length() <= 0) {
            // An empty job title falls back to the stored AffiDepartId value.
            comapnyId = workInfoBean.getBody().getAffiDepartId();
        }

        String salary = tvPleaseInputMonthlyIncome.getText().toString();
        String gongzuoshi = tvPleaseInputInTheTime.getText().toString();
        if (geMapInfoBean != null) {
            address = geMapInfoBean.getAddress();
        } else {
            address = workInfoBean.getBody().getCompanyAddr();
        }

        if (phone1.isEmpty()) {
            makeToast(getString(R.string.quhao_is_empty));
            return;
        }

        if (company.isEmpty()) {
            makeToast(getString(R.string.gongsibunengweikong));
            return;
        }

        if (comapnyId.isEmpty()) {
            makeToast(getString(R.string.gongzuomingchengbuneng));
            return;
        }


        if (title.isEmpty()) {
            makeToast(getString(R.string.gongsidizhibuneng));
            return;
        }

        if (sub_dizhi.isEmpty()) {
            makeToast(getString(R.string.xiangxidizhibunengweikong));
            return;
        }

        if (phone2.isEmpty()) {
            makeToast(getString(R.string.gongsidianhuabuneng));
            return;
        }


        if (salary.isEmpty()) {
            makeToast(getString(R.string.yueshourubunengweikong));
            return;
        }

        if (gongzuoshi.isEmpty()) {
            makeToast(getString(R.string.qingtianxieshijian));
            return;
        }
        if (payMoneyTime.isEmpty()) {
            makeToast(getString(R.string.pay_day_time_is_null));
            return;
        }
        showLoading();
        // Arguments are positional and must match postWorkInfo's parameter order; the raw payday
        // number is sent, not its label.
        workInfoPersenter.postWorkInfo(sub_dizhi, title, comapnyId, gongzuoshi, address, shi, xian, company, sheng, phone2, passWordBean.getUserID(), salary, payMoneyTime);
    }

    void initEdittextFocusListener() {
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any touch on the root layout drops focus and hides the keyboard. Returning false leaves
        // the touch to be handled normally.
        llAllView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setFocus(null, false);
                return false;
            }
        });
    }

    /**
     * A null field moves focus to the root layout and hides the keyboard. A field with b true
     * becomes focusable, takes focus and forces the keyboard open; with b false it loses focus,
     * becomes unfocusable and hides the keyboard.
     */
    void setFocus(EditText editText, boolean b) {
        if (editText == null) {
            llAllView.requestFocus();
            mInputMethodManager.hideSoftInputFromWindow(llAllView.getWindowToken(), 0);
        } else {
            if (b) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                editText.clearFocus();
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims the income, when it is the field that fired, to two decimals. For "12.345": pos=2,
            // 6-2-1=3>2, so delete(5,6) gives "12.34". The delete
            // re-enters this method, which finds two decimals and stops; pos>0 skips a leading
            // ".".
            if (s == tvPleaseInputMonthlyIncome.getText()) {
                String editable = s.toString();
                int pos = editable.indexOf(".");
                if (pos > 0) {
                    if (editable.length() - pos - 1 > 2) {
                        s.delete(pos + 3, pos + 4);
                    }
                }
            }
            // Both buttons enable only when all eight fields are non-empty.
            if (tvCompanyName.getText().toString().length() > 0 &&
                    tvJobTitle.getText().toString().length() > 0 &&
                    tvCompanyAddress.getText().toString().length() > 0 &&
                    tvPleaseInputAddressDetail.getText().toString().length() > 0 &&
                    tvCompanyPhone.getText().toString().length() > 0 &&
                    tvPleaseInputMonthlyIncome.getText().toString().length() > 0 &&
                    tvPleaseInputInTheTime.getText().toString().length() > 0 &&
                    tvPaydayTime.getText().toString().length() > 0
                    ) {
                btnCommint.setEnabled(true);
                btnSaveContinue.setEnabled(true);
                // Runs once, the first time the form is complete: status "1" turns the buttons
                // back off, while "0" or any other value leaves them enabled. Later edits skip
                // this check.
                if (interTag == 0) {
                    UserStateBean bean = new UserStateBean();
                    bean = MySharedData.getAllDate(mActivity, bean);
                    if (bean.getWork().equals("1")) {
                        btnCommint.setEnabled(false);
                        btnSaveContinue.setEnabled(false);
                    } else if (bean.getWork().equals("0")) {
                        btnCommint.setEnabled(true);
                        btnSaveContinue.setEnabled(true);
                    }
                    interTag = 1;
                }
            } else {
                // Any empty field disables both buttons again, whatever the stored status.
                btnCommint.setEnabled(false);
                btnSaveContinue.setEnabled(false);
            }
        }
    }
}
