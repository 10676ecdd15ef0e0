/*
 * Shows the signed-in user's repayment history as a tappable list inside a pull-to-refresh scroll
 * view. onCreate binds the views, creates the presenter with this activity as its view, and starts
 * the first load through initUI, which checks authorization before asking the presenter for the
 * history. The presenter answers through setListData, which fills the list, or noHistory, which
 * swaps this screen for BorrrowRecordActivity. A pull-down repeats the same
 * authorization-and-fetch path.
 */
package com.renlenor.xianji.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.BorrrowRecordActivity;
import com.renlenor.xianji.adapter.RepaymentHistoryAdapter;
import com.renlenor.xianji.bean.RepaymentHistoryBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.RepaymentHistoryPresenter;
import com.renlenor.xianji.mvp.view.IRepaymentHistoryView;
import com.renlenor.xianji.utils.ApplicationStateManager;

import utils.MyUtils;
import utils.OkhttpUtil;

/**
 * 还款记录
 */

public class RepaymentHistoryActivity extends ParentActivity implements IRepaymentHistoryView {


    /**
     * Self-reference used as the Context and callback target inside the anonymous listeners below.
     */
    RepaymentHistoryActivity mActivity;

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.lv_listView)
    ListView lvListView;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;

    /**
     * Created in onCreate with this activity as both context and IRepaymentHistoryView, so its
     * results arrive through setListData or noHistory.
     */
    RepaymentHistoryPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_history);
        // Must follow setContentView and come before any bound field is touched, or the @BindView
        // fields are still null.
        ButterKnife.bind(this);
        mActivity=this;
        setHeadName(tvHeadName,getString(R.string.borrow_record));
        presenter=new RepaymentHistoryPresenter(mActivity,mActivity);
        // The loading indicator is shown before the first request starts.
        showLoading();
        initUI();
        // The listener is registered after the first load has already been started, so it only
        // handles later pulls.
        onRefreshing();

    }

    //设置刷新
    void onRefreshing(){
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down reruns the whole authorization check and fetch rather than reusing
                // the last user id.
                initUI();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    private void initUI(){
        // The history is requested only when the user is authorized; on failure nothing is loaded
        // here.
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean user) {
                // The history is fetched for the authorized user's id in NORMAL URL mode.
                presenter.getHistory(user.getBody().getUserId(), OkhttpUtil.GetUrlMode.NORMAL);
            }

            @Override
            public void onError() {

            }
        });
    }


    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void setListData(RepaymentHistoryBean repaymentHistoryBean) {
        // This method also serves the first load from onCreate, when no pull is active, so the
        // refresh is ended only if one is running.
        if (pullRefresh.isRefreshing()){
            pullRefresh.onRefreshComplete();
        }
        // A new adapter is built on every call, so each refresh replaces the previous rows
        // entirely.
        RepaymentHistoryAdapter repaymentHistoryAdapter=new RepaymentHistoryAdapter(mActivity,repaymentHistoryBean.getBody());
        lvListView.setAdapter(repaymentHistoryAdapter);
        lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row is read back from the adapter by its position and cast to BodyBean, so
                // the adapter must hold BodyBean items.
                RepaymentHistoryBean.BodyBean bean= (RepaymentHistoryBean.BodyBean) adapterView.getAdapter().getItem(i);
                String id=bean.getTaskId();
                Intent intent=new Intent(mActivity,RepaymentDetailActivity.class);
                intent.putExtra(RepaymentDetailActivity.TASK_ID,id);
                startActivity(intent);
            }
        });
        // The list sits inside the scroll view, so its height is set from its rows to keep every
        // row visible.
        MyUtils.setListViewHeightBasedOnChildren(lvListView);
        // The bottom layout is revealed only once data has arrived.
        llBotom.setVisibility(View.VISIBLE);
    }

    @Override
    public void noHistory() {
        startActivity(new Intent(mActivity,BorrrowRecordActivity.class));
        finish();
        // Zero enter and exit animations make the switch to the borrow record screen look like a
        // single screen.
        overridePendingTransition(0,0);
    }
}
