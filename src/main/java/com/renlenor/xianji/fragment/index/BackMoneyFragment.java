/*
 * Shows the current loan's repayment details and lets the user act on them. Every load goes
 * through initUI: it checks authorization, and for a user whose status is "4" it asks
 * RepayDetailPresenter for details. The presenter answers through setUIData, which fills the text
 * views, the instalment list and the calendar hint; other users are sent to MainActivity's first
 * fragment instead. The last loaded RepayDetailBean is kept in a field that the agreement link,
 * the prepayment button and the calendar action read, and each of them skips its work while that
 * field is null. Reloads come from pull-down, from the fragment becoming visible again, from a
 * successful prepayment result and from onRefreshUI.
 */
package com.renlenor.xianji.fragment.index;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.AdvanceRepaymentConfigActivity;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.adapter.RepaymentDetailListAdapter;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.RepayDetailBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsDatas;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.PermissionManager;
import com.renlenor.xianji.mvp.presenter.RepayDetailPresenter;
import com.renlenor.xianji.mvp.view.IRepaymentDetailView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.CalendarUtils;
import com.renlenor.xianji.utils.DateToolsUtils;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.LogUtil;
import utils.MySharedData;

import view.MyListView;

/**
 * Acts both as the presenter's view, through setUIData, and as the listener for the unread-message
 * count, through onNewListener.
 */
public class BackMoneyFragment extends ParentFragment implements IRepaymentDetailView,IGetNewMsgListener {
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_data)
    TextView tvTimeData;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.lv_histroy_detail)
    MyListView lvHistroyDetail;
    @BindView(R.id.sc_refresh_push)
    PullToRefreshScrollView scRefreshPush;
    @BindView(R.id.tv_jiehu_agreement)
    TextView tvJiehuAgreement;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_go_to_set)
    TextView tvGoToSet;
    @BindView(R.id.btn_prepayment)
    Button btnPrepayment;
    @BindView(R.id.all_repament)
    TextView allRepament;
    private WindowManager.LayoutParams windowManagerParams;
    /**
     * Set to this in onCreate; the code reaches the host activity and resources through it.
     */
    BackMoneyFragment context;
    WindowManager windowManager;
    RepayDetailPresenter presenter;
    /**
     * Values compared against the detail's isCalendar flag; only NO_INSERT is tested in this
     * class.
     */
    static String INSERT = "1";

    static String NO_INSERT = "0";

    PopupWindowManager popupWindowManager;
    PermissionManager permissionManager;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_also_money, null);
        // Binding must happen before initUI, because initUI's callbacks read scRefreshPush and the
        // other bound views.
        ButterKnife.bind(this, view);
        // The presenter and both managers are built from the host activity, so they exist only
        // after onCreateView has run.
        presenter = new RepayDetailPresenter(context.getActivity(), this);
        permissionManager = new PermissionManager(context.getActivity());
        popupWindowManager = new PopupWindowManager(context.getActivity());
        showLoading();
        initUI();
        setOnRefreshListener();
        ((MainActivity)getActivity()).getNewsMsgs();

        return view;

    }

    /**
     * Shared reload path. Authorization runs asynchronously, and either branch must end the
     * pull-to-refresh spinner and the loading indicator. For status "4" this happens later in
     * setUIData or in the presenter's own handling.
     */
    private void initUI() {
        showLoading();
        ApplicationStateManager.isAuthorized(context.getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The callback can arrive after the fragment has left its activity; without this
                // check the calls below would use a null activity.
                if (getActivity() == null) return;
                if (userBean.getBody().getUserStat().equals("4")) {
                    presenter.getDetail(userBean.getBody().getTaskId(), userBean.getBody().getUserId());
                } else {
                    // No detail request is made on this branch, so nothing else would stop the
                    // spinner started by a pull-down.
                    if (scRefreshPush.isRefreshing()) {
                        scRefreshPush.onRefreshComplete();
                    }
                    hideLoading();
                    ((MainActivity) context.getActivity()).setMainOneFragment();
                }
            }

            @Override
            public void onError() {
                // On failure the spinner and the loading indicator are cleared, and the old data
                // stays on screen.
                scRefreshPush.onRefreshComplete();
                hideLoading();
            }
        });

    }


    /**
     * Request codes for startActivityForResult; REQUEST_JIEKUANGXIEYI has no case in
     * onActivityResult.
     */
    private int REQUEST_JIEKUANGXIEYI = 10;
    private int REQUEST_MESSAGE = 12;

    /**
     * The last detail received by setUIData, or null until the first one arrives; click handlers
     * and calendar actions read it.
     */
    RepayDetailBean repayDetailBean;

    @OnClick(R.id.tv_jiehu_agreement)
    public void onClick() {
        if (repayDetailBean != null) {
            PassWordBean All = new PassWordBean();
            PassWordBean bean = MySharedData.getAllDate(context.getActivity(), All);
            // The access token is read into a fresh PassWordBean from shared data. For taskId 88
            // and token abc the URL ends with ?taskId=88&accessToken=abc.
            String url = ConstantsUrls.jiekuanXieYiUrl + "?taskId=" + repayDetailBean.getBody().getTaskId() + "&accessToken=" + bean.getToken();
            Intent intent = new Intent(context.getActivity(), MyWebViewActivity.class);
            intent.putExtra(MyWebViewActivity.WEB_TITLE, context.getResources().getString(R.string.jiehu_agreement));
            intent.putExtra(MyWebViewActivity.WEB_URL, url);
            context.startActivityForResult(intent, REQUEST_JIEKUANGXIEYI);
        }
    }

    @Override
    public void setUIData(RepayDetailBean repayDetailBean) {
        if (scRefreshPush.isRefreshing()) {
            scRefreshPush.onRefreshComplete();
        }
        this.repayDetailBean = repayDetailBean;
        // The calendar hint is hidden when the flag equals NO_INSERT. Otherwise it is shown, and
        // selectCalendar may hide it again if the events already exist.
        if (repayDetailBean.getBody().getIsCalendar().equals(NO_INSERT)) {
            tvGoToSet.setVisibility(View.GONE);
        } else {
            tvGoToSet.setVisibility(View.VISIBLE);
            selectCalendar(repayDetailBean);
        }
        // Prepayment is disabled only when the task status is exactly "7A".
        if (repayDetailBean.getBody().getTaskStat().equals("7A")) {
            btnPrepayment.setEnabled(false);
        } else {
            btnPrepayment.setEnabled(true);
        }
        allRepament.setText(repayDetailBean.getBody().getAllRepayment());
        // For sumAmount "5000" and periodNum 6, the two views read "5000元" and "分6期还清".
        tvMoney.setText(repayDetailBean.getBody().getSumAmount() + "元");
        tvTime.setText("分" + repayDetailBean.getBody().getPeriodNum() + "期还清");
        tvTimeData.setText(repayDetailBean.getBody().getCashTime());
        tvState.setText(ConstantsDatas.getStateStr(repayDetailBean.getBody().getTaskStat()));
        // A new adapter is created on every load, so the list is replaced rather than merged.
        RepaymentDetailListAdapter adapter = new RepaymentDetailListAdapter(context.getActivity(), repayDetailBean.getBody().getList(), repayDetailBean.getBody().getTaskId(),(MainActivity)getActivity());
        lvHistroyDetail.setAdapter(adapter);
    }

    /**
     * Collects the accountNum of every instalment and, once calendar permission is granted, asks
     * CalendarUtils whether they are all present. The hint is hidden only on a true answer.
     */
    void selectCalendar(RepayDetailBean bean) {
        final String[] accountNums = new String[bean.getBody().getList().size()];
        for (int i = 0; i < bean.getBody().getList().size(); i++) {
            accountNums[i] = bean.getBody().getList().get(i).getAccountNum();
        }
        permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                boolean b = CalendarUtils.selectCalendarIsChecked(getActivity(), accountNums);
                if (b) {
                    tvGoToSet.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onPermissionError(int requestCode) {
                // If permission is refused, the hint keeps the visibility that setUIData gave it.
                return true;
            }
        });
    }


    /**
     * Only pull-down reloads the data; pull-up does nothing.
     */
    void setOnRefreshListener() {
        scRefreshPush.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
                initUI();
            }

            @Override
            public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }


    public void onRefreshUI() {
        initUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("onHiddenChanged"+hidden,getClass());
        // When the fragment is shown again, the unread count is refreshed and the details reload.
        // Any exception, such as one from a missing activity, is printed and then ignored.
        if (!hidden) {
            try {
                ((MainActivity) getActivity()).getNewsMsgs();
                initUI();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("backmoney_onActivityResult---",getClass());
        // The same code is used by the adapter and by the prepayment button. Only RESULT_OK
        // triggers a reload; other results leave the screen as it is.
        if (requestCode == RepaymentDetailListAdapter.REQUEST_BACK_MONEY) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    showLoading();
                    initUI();
                    break;
            }
        }
        // Coming back from the message list refreshes the unread count through MainActivity.
        if (requestCode == MainActivity.REQUEST_MSG){
            ((MainActivity)getActivity()).getNewsMsgs();
        }
    }



    @Override
    public void onNewListener(String count) {
        // count must be a decimal integer string, or parseInt throws. A value of 1 or more shows
        // the badge with empty text, and 0 or a negative value hides it.
        if (Integer.parseInt(count) > 0) {
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        }else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    /**
     * Every click on these three views first passes the authorization check, and a failed check
     * does nothing. The view is final so that the callback can switch on its id.
     */
    @OnClick({R.id.tv_index_right, R.id.btn_prepayment, R.id.tv_go_to_set})
    public void onClick(final View view) {
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (getActivity() == null) return;
                switch (view.getId()) {
                    case R.id.tv_index_right:
                        startActivityForResult(new Intent(getActivity(), MessageListActivity.class),MainActivity.REQUEST_MSG);
                        break;
                    case R.id.btn_prepayment:
                        // The prepayment screen needs a task id, so the click is ignored until
                        // details have loaded.
                        if (repayDetailBean == null) {
                            break;
                        }
                        Intent intent2 = new Intent(context.getActivity(), AdvanceRepaymentConfigActivity.class);
                        intent2.putExtra(AdvanceRepaymentConfigActivity.TASK_ID, repayDetailBean.getBody().getTaskId());
                        // Started with the adapter's REQUEST_BACK_MONEY, so a RESULT_OK here
                        // reloads the fragment in onActivityResult.
                        startActivityForResult(intent2, RepaymentDetailListAdapter.REQUEST_BACK_MONEY);
                        break;
                    case R.id.tv_go_to_set:
                        addCalendar();
                        break;
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Both calendar permissions are requested together, always with request code 11, by
     * selectCalendar and addCalendar.
     */
    final String[] permiss = {
            permission.WRITE_CALENDAR,
            permission.READ_CALENDAR,
    };

    /**
     * After permission is granted, a calendar event is added for each instalment whose status is
     * not "2A". The same presence check as selectCalendar then runs, and on success the hint is
     * hidden and a toast is shown.
     */
    void addCalendar() {
        permissionManager.requestPermission(11, permiss, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                if (repayDetailBean != null && repayDetailBean.getBody().getList().size() > 0) {
                    for (int j = 0; j < repayDetailBean.getBody().getList().size(); j++) {
                        if (!repayDetailBean.getBody().getList().get(j).getStatus().equals("2A")) {
                            String accountEnd = repayDetailBean.getBody().getList().get(j).getAccountEnd();
                            // Both bounds come from the instalment's accountEnd string, with a
                            // second argument of 0 for the start and 1 for the end.
                            long start = DateToolsUtils.getBeginTime(accountEnd, 0);
                            long end = DateToolsUtils.getBeginTime(accountEnd, 1);
                            String content = repayDetailBean.getBody().getList().get(j).getCalendarContent();
                            // The event carries the instalment's accountNum, which is the same
                            // value selectCalendarIsChecked is later given to look for.
                            CalendarUtils.addCalendarEvent(getActivity(), content, repayDetailBean.getBody().getList().get(j).getAccountNum(), start, end);
                        }
                    }
                }
                if (repayDetailBean == null) {
                    return;
                }
                final String[] accountNum = new String[repayDetailBean.getBody().getList().size()];
                for (int j = 0; j < repayDetailBean.getBody().getList().size(); j++) {
                    accountNum[j] = repayDetailBean.getBody().getList().get(j).getAccountNum();
                }
                boolean b = CalendarUtils.selectCalendarIsChecked(getActivity(), accountNum);
                if (b) {
                    tvGoToSet.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getActivity().getString(R.string.aleardy_set_caldar), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on so that PermissionManager can invoke the pending callback. The
        // null check covers results that arrive before onCreateView has created it.
        if (permissionManager!=null){
            permissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }
}
