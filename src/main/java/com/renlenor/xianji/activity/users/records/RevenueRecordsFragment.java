/*
 * Shows revenue transaction records in a pull-to-refresh list, ten records per page. onCreateView
 * binds the views and makes a TransactionRecordPresenter that reports to this fragment; initUI
 * then requests page 1 of REVENUE_RECORDS. getLists fills the list or shows the empty panel, and
 * addLists appends pull-up pages. Both of them work with the PAGE counter that the refresh
 * listener advances. The empty panel's button checks authorization and, on success, goes back to
 * MainActivity.
 */
package com.renlenor.xianji.activity.users.records;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.MyTransactionRecordActivity;
import com.renlenor.xianji.adapter.TransactionRecordsAdapter;
import com.renlenor.xianji.bean.TransRecodeBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.TransactionRecordPresenter;
import com.renlenor.xianji.mvp.view.ITranscRecordsIView;
import com.renlenor.xianji.utils.ApplicationStateManager;

import utils.OkhttpUtil;

import view.MyListView;

public class RevenueRecordsFragment extends ParentFragment implements ITranscRecordsIView {

    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.tv_tvmsg)
    TextView tvTvmsg;
    @BindView(R.id.ll_no_message_tips)
    LinearLayout llNoMessageTips;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.ll_no_transaction)
    LinearLayout llNoTransaction;
    /**
     * Exists only after getLists has received a non-empty page; until then addLists ignores its
     * replies.
     */
    TransactionRecordsAdapter mAdapter;
    /**
     * The last requested page, counting from 1. A pull-down resets it through initUI.
     */
    private int PAGE;
    private int PAGE_SIZE;
    TransactionRecordPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the all-records list, inflated with no parent.
        View view = inflater.inflate(R.layout.fragment_small_secretary, null);
        // Binding comes first because initUI needs lvList and pullRefresh.
        ButterKnife.bind(this, view);
        // The presenter must be made before initUI, which sends the first request through it.
        mPresenter = new TransactionRecordPresenter(getActivity(),RevenueRecordsFragment.this);
        initUI();
        return view;
    }

    /**
     * Each call restarts at page 1 with a NORMAL request and sets a fresh refresh listener;
     * pull-down runs it again to reload.
     */
    private void initUI() {
        lvList.setDividerHeight(3);
        PAGE = 1;
        PAGE_SIZE = 10;
        // For example, this sends page "1" and size "10" for REVENUE_RECORDS.
        mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.NORMAL, MyTransactionRecordActivity.REVENUE_RECORDS);
        // BOTH allows pull-down to reload and pull-up to load the next page.
        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initUI();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page moves forward before the request is sent. If a pull-up returns nothing,
                // addLists moves it back, so the next pull-up asks for the same page again.
                PAGE++;
                mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.PULL_UP, MyTransactionRecordActivity.REVENUE_RECORDS);
            }
        });
    }

    @Override
    public void getLists(TransRecodeBean datas) {
        // Ends the refresh animation if this reply answers a pull-down.
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        // A non-empty reply replaces the adapter, so earlier pages are dropped, and it shows the
        // list.
        if (datas.getBody().getData() != null && datas.getBody().getData().size() > 0) {
            mAdapter = new TransactionRecordsAdapter(getActivity(), datas.getBody().getData());
            lvList.setAdapter(mAdapter);
            llNoMessageTips.setVisibility(View.GONE);
            llNoTransaction.setVisibility(View.GONE);
            pullRefresh.setVisibility(View.VISIBLE);
        } else if (datas.getBody().getData() == null || datas.getBody().getData().size() == 0) {
            llNoMessageTips.setVisibility(View.GONE);
            tvTvmsg.setText(getString(R.string.o_more_records));
            llNoTransaction.setVisibility(View.VISIBLE);
            pullRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void addLists(TransRecodeBean datas) {
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        // Pages fetched by pull-up are dropped until getLists has made the adapter. Null data is
        // treated as an empty page, which moves the page back.
        if (mAdapter != null) {
            if (datas.getBody().getData() == null || datas.getBody().getData().size() == 0) {
                PAGE--;
                llNoMessageTips.setVisibility(View.GONE);
                tvTvmsg.setText(getString(R.string.o_more_records));
            } else {
                llNoMessageTips.setVisibility(View.GONE);
                mAdapter.addDatas(datas.getBody().getData());
            }
        }
    }

    /**
     * Bound to the empty panel's button. The loading indicator stays until the check calls back,
     * on success or on error.
     */
    @OnClick(R.id.btn_commint)
    public void onClick() {
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                hideLoading();
                // MainActivity receives REQUEST_GO_ONE set to "1", and the host activity is
                // finished so it leaves the back stack.
                Intent homeIntent = new Intent(getActivity(), MainActivity.class);
                homeIntent.putExtra(MainActivity.REQUEST_GO_ONE, "1");
                startActivity(homeIntent);
                getActivity().finish();
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }
}
