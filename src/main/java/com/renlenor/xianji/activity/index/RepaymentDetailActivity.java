/*
 * Shows one repayment task with its list of installments, and offers actions to open the loan
 * agreement, start early repayment and add installment due dates to the system calendar. onCreate
 * reads the task id from the launching intent, shows loading and calls initUI, which waits for the
 * authorized user before the presenter fetches the details. Loaded details arrive in setUIData,
 * the IRepaymentDetailView callback, which caches them in repayDetailBean and fills the views.
 * Until that cache is filled, the agreement, early-repayment and calendar actions do nothing. A
 * RESULT_OK return under REQUEST_BACK_MONEY reloads everything along the same path.
 */
package com.renlenor.xianji.activity.index;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.adapter.RepaymentDetailListAdapter;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.RepayDetailBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsDatas;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.presenter.RepayDetailPresenter;
import com.renlenor.xianji.mvp.view.IRepaymentDetailView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.CalendarUtils;
import com.renlenor.xianji.utils.DateToolsUtils;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.MySharedData;

public class RepaymentDetailActivity extends ParentActivity implements IRepaymentDetailView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_data)
    TextView tvTimeData;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.lv_histroy_detail)
    ListView lvHistroyDetail;
    @BindView(R.id.tv_jiehu_agreement)
    TextView tvJiehuAgreement;
    @BindView(R.id.tv_go_to_set)
    TextView tvGoToSet;
    @BindView(R.id.btn_prepayment)
    Button btnPrepayment;

    /**
     * Intent extra key for the task id; onCreate reads it with getStringExtra, so a missing extra
     * replaces the empty default with null.
     */
    public static String TASK_ID = "task_id";
    RepaymentDetailActivity mActivity;
    RepayDetailPresenter repayDetailPresenter;
    String taskId = "";
    PassWordBean passWordBean = new PassWordBean();
    /**
     * isCalendar value for which the calendar button is hidden without querying the calendar.
     */
    private final static String NO_INSERT = "0";
    @BindView(R.id.all_repament)
    TextView allRepament;

    PopupWindowManager popupWindowManager;
    /**
     * Last details given to setUIData; it stays null until the first load completes, which is why
     * the click handlers and addCalendar check it.
     */
    RepayDetailBean repayDetailBean;

    private WindowManager.LayoutParams windowManagerParams;
    WindowManager windowManager;
    private int REQUEST_WINDOW = 0X58;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_detail);
        // Binding must come after setContentView, since it looks views up in the layout just set.
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.cashdetail));

        // This activity is passed for both constructor arguments; loaded details come back through
        // setUIData.
        repayDetailPresenter = new RepayDetailPresenter(mActivity, mActivity);
        popupWindowManager = new PopupWindowManager(mActivity);


        taskId = getIntent().getStringExtra(TASK_ID);
        showLoading();
        initUI();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return under REQUEST_BACK_MONEY, the code used when early repayment is
        // started, triggers a reload; any other result keeps the current data.
        if (requestCode == RepaymentDetailListAdapter.REQUEST_BACK_MONEY) {
            if (resultCode == mActivity.RESULT_OK) {
                showLoading();
                initUI();
            }
        }
    }

    private void initUI() {
        // The detail request needs the user id as well as taskId, so it is made only in onSuccess;
        // onError requests nothing.
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                repayDetailPresenter.getDetail(taskId, userBean.getBody().getUserId());
            }

            @Override
            public void onError() {

            }
        });

    }

    @OnClick({R.id.tv_back, R.id.tv_jiehu_agreement, R.id.tv_go_to_set, R.id.btn_prepayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_jiehu_agreement:
                passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
                if (repayDetailBean != null) {
                    PassWordBean passWordBean = new PassWordBean();
                    passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
                    // The agreement URL appends the loaded task id and the locally stored access
                    // token as the taskId and accessToken query parameters.
                    String webUrl = ConstantsUrls.jiekuanXieYiUrl + "?taskId=" + repayDetailBean.getBody().getTaskId() + "&accessToken=" + passWordBean.getToken();
                    Intent myIntent = new Intent(mActivity, MyWebViewActivity.class);
                    myIntent.putExtra(MyWebViewActivity.WEB_URL, webUrl);
                    startActivity(myIntent);
                }
                break;
            case R.id.tv_go_to_set:
                addCalendar();
                break;
            case R.id.btn_prepayment:
                if (repayDetailBean != null) {
                    Intent intent = new Intent(mActivity, AdvanceRepaymentConfigActivity.class);
                    intent.putExtra(AdvanceRepaymentConfigActivity.TASK_ID, repayDetailBean.getBody().getTaskId());
                    // Started for a result so that a RESULT_OK return reloads the details in
                    // onActivityResult.
                    startActivityForResult(intent, RepaymentDetailListAdapter.REQUEST_BACK_MONEY);
                }
                break;
        }
    }

    @Override
    public void setUIData(RepayDetailBean repayDetailBeans) {
        repayDetailBean = repayDetailBeans;
        // Early repayment is disabled only while the status equals "7A". Every reload sets the
        // button state again, so a status change re-enables it. The status must be non-null here,
        // because equals is called on it.
        if (repayDetailBeans.getBody().getTaskStat().equals("7A")) {
            btnPrepayment.setEnabled(false);
        } else {
            btnPrepayment.setEnabled(true);
        }

        allRepament.setText(repayDetailBeans.getBody().getAllRepayment());
        // The amount gets the 元 suffix and the period count is wrapped in 分…期还清, so 3 periods
        // shows 分3期还清.
        tvMoney.setText(repayDetailBeans.getBody().getSumAmount() + "元");
        tvTime.setText("分" + repayDetailBeans.getBody().getPeriodNum() + "期还清");
        tvTimeData.setText(repayDetailBeans.getBody().getCashTime());
        tvState.setText(ConstantsDatas.getStateStr(repayDetailBeans.getBody().getTaskStat()));
        // Each load builds a new adapter, which replaces the previous list contents.
        RepaymentDetailListAdapter repaymentDetailListAdapter = new RepaymentDetailListAdapter(mActivity, repayDetailBeans.getBody().getList(), repayDetailBeans.getBody().getTaskId(), mActivity);
        lvHistroyDetail.setAdapter(repaymentDetailListAdapter);
        // For status "7A" the calendar button is always hidden. For any other status it stays
        // visible unless isCalendar equals NO_INSERT, or the calendar check finds the installments
        // already present.
        if (!repayDetailBeans.getBody().getTaskStat().equals("7A")) {
            initWindowManager();
            if (repayDetailBeans.getBody().getIsCalendar().equals(NO_INSERT)) {
                tvGoToSet.setVisibility(View.GONE);
            } else {
                selectCalendar(repayDetailBeans);
            }
        } else {
            tvGoToSet.setVisibility(View.GONE);
        }
    }


    /**
     * Read and write access are requested together, because addCalendar writes events and both
     * methods then read them back to check.
     */
    final String[] permiss = {
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR,
    };

    void selectCalendar(final RepayDetailBean repayDetailBeans) {//查看安卓日程表中的数据
        // Collects the account number of every installment, paid or not, as the keys for the
        // calendar existence check.
        final String[] accountNums = new String[repayDetailBeans.getBody().getList().size()];
        for (int i = 0; i < repayDetailBeans.getBody().getList().size(); i++) {
            accountNums[i] = repayDetailBeans.getBody().getList().get(i).getAccountNum();
        }
        // The check runs only after permission is granted; if permission is denied, the button
        // simply stays visible.
        permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                if (CalendarUtils.selectCalendarIsChecked(mActivity, accountNums)) {//判断这个存不存在
                    tvGoToSet.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onPermissionError(int requestCode) {
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initWindowManager() {
    }


    /**
     * Works only when repayDetailBean is loaded and its installment list is non-empty; otherwise a
     * granted permission leads to nothing.
     */
    void addCalendar() {//添加到系统日程表
        permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                if (repayDetailBean != null && repayDetailBean.getBody().getList().size() > 0) {
                    for (int i = 0; i < repayDetailBean.getBody().getList().size(); i++) {
                        // Installments with status "2A" are skipped, so events are added only for
                        // the rest.
                        if (!repayDetailBean.getBody().getList().get(i).getStatus().equals("2A")) {
                            String endTime = repayDetailBean.getBody().getList().get(i).getAccountEnd();
                            // The event runs from getBeginTime(endTime, 0) to
                            // getBeginTime(endTime, 1), and the installment's account number is
                            // passed along with the title.
                            long start = DateToolsUtils.getBeginTime(endTime, 0);
                            long end = DateToolsUtils.getBeginTime(endTime, 1);
                            String title = repayDetailBean.getBody().getList().get(i).getCalendarContent();
                            CalendarUtils.addCalendarEvent(mActivity, title, repayDetailBean.getBody().getList().get(i).getAccountNum(), start, end);
                        }
                    }
                    // The follow-up check covers all installments, including the skipped ones; the
                    // button is hidden and the confirmation toast shown only if that check passes.
                    String[] accountNums = new String[repayDetailBean.getBody().getList().size()];
                    for (int i = 0; i < repayDetailBean.getBody().getList().size(); i++) {
                        accountNums[i] = repayDetailBean.getBody().getList().get(i).getAccountNum();
                    }
                    if (CalendarUtils.selectCalendarIsChecked(mActivity, accountNums)) {//判断这个存不存在
                        tvGoToSet.setVisibility(View.GONE);
                        Toast.makeText(mActivity, mActivity.getString(R.string.aleardy_set_caldar), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


}
