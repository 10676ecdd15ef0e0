/*
 * Shows all transaction records in a pull-to-refresh list, ten records per page. onCreateView
 * inflates the layout, binds the views and makes a TransactionRecordPresenter that reports back to
 * this fragment; initUI then asks for page 1. getLists and addLists are the view callbacks:
 * getLists replaces the list or shows the empty panel, and addLists appends a pull-up page. The
 * PAGE counter is shared by the refresh listener and addLists. The empty panel's button checks
 * authorization and, on success, returns to MainActivity.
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

public class AllRecordsFragment extends ParentFragment implements ITranscRecordsIView {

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
     * Created by getLists for a non-empty first page. addLists appends to it and ignores replies
     * while it is null.
     */
    TransactionRecordsAdapter mAdapter;
    /**
     * The last page number requested, counting from 1. initUI resets it to 1.
     */
    private int PAGE;
    private int PAGE_SIZE;
    TransactionRecordPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used for this layout.
        View view = inflater.inflate(R.layout.fragment_small_secretary, null);
        // The views must be bound before initUI runs, because initUI uses lvList and pullRefresh.
        ButterKnife.bind(this, view);
        // The presenter must exist before initUI sends the first request.
        mPresenter = new TransactionRecordPresenter(getActivity(),AllRecordsFragment.this);
        initUI();
        return view;
    }

    /**
     * Resets paging and sends a NORMAL request. Pull-down calls this method again, so a refresh
     * restarts from page 1 and installs a new refresh listener.
     */
    private void initUI() {
        lvList.setDividerHeight(3);
        PAGE = 1;
        PAGE_SIZE = 10;
        // The numbers go out as strings, for example page "1" and size "10".
        mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.NORMAL, MyTransactionRecordActivity.ALL_RECORDS);
        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page.
        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initUI();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page moves forward before the request is sent. If a pull-up returns nothing,
                // addLists moves it back, so the next pull-up asks for the same page again. For
                // example, pages 1 to 3 loaded and page 4 empty means the next request asks for
                // page 4 again.
                PAGE++;
                mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.PULL_UP, MyTransactionRecordActivity.ALL_RECORDS);
            }
        });
    }

    @Override
    public void getLists(TransRecodeBean datas) {
        // Stops the refresh animation when this reply follows a pull-down.
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        // A non-empty reply gets a new adapter, which drops whatever was shown before, and the
        // list is made visible again.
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
        // Pages are added only once a first page has made the adapter; before that, the result is
        // dropped. A null or empty list moves the page back.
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
     * Bound to the button in the empty panel. The loading indicator stays up until the
     * authorization check answers either way.
     */
    @OnClick(R.id.btn_commint)
    public void onClick() {
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                hideLoading();
                // Sends REQUEST_GO_ONE set to "1" to MainActivity, then finishes the host activity
                // so that Back does not return to the records screen.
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
