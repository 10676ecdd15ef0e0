/*
 * Shows the user's spending transaction records as a paged list inside a pull-to-refresh scroll
 * view, fed by a TransactionRecordPresenter that replies through getLists and addLists.
 * onCreateView binds the views, creates the presenter and then calls initUI, which resets PAGE to
 * 1 and requests that page. Pulling down runs initUI again, and pulling up requests the next page.
 * PAGE is shared between the pull-up listener and addLists. When there are no records, the list is
 * hidden and a no-transaction panel appears. The button on that panel checks authorization and
 * then opens MainActivity.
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

public class SpendingRecordsFragment extends ParentFragment implements ITranscRecordsIView {
  @BindView(R.id.lv_list)
  MyListView lvList;
  @BindView(R.id.tv_tvmsg)
  TextView tvTvmsg;
  @BindView(R.id.ll_no_message_tips)
  LinearLayout llNoMessageTips;
  @BindView(R.id.btn_commint)
  Button btnCommint;
  @BindView(R.id.ll_no_transaction)
  LinearLayout llNoTransaction;
  @BindView(R.id.pullRefresh)
  PullToRefreshScrollView pullRefresh;

  TransactionRecordPresenter mPresenter;

  TransactionRecordsAdapter mAdapter;

  /**
   * PAGE is a 1-based page number and PAGE_SIZE is the number of rows per request. Both are sent
   * to the presenter as decimal strings.
   */
  private int PAGE;
  private int PAGE_SIZE;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_small_secretary, null);
    // Binding has to happen before initUI, because initUI uses lvList and pullRefresh at once. The
    // presenter is created first for the same reason.
    ButterKnife.bind(this, view);
    mPresenter = new TransactionRecordPresenter(getActivity(), this);
    initUI();
    return view;
  }

  private void initUI() {
    // The divider height is given in pixels, not dp.
    lvList.setDividerHeight(3);

    // For example, each initUI call sends page "1" with size "10" in NORMAL mode, so a pull-down
    // always starts again from the first page.
    PAGE = 1;
    PAGE_SIZE = 10;
    mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.NORMAL, MyTransactionRecordActivity.SPENDING_RECORDS);

    //下拉刷新和上拉加载
    pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
    // OnRefreshListener2 gives each pull direction its own callback.
    pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Calling initUI again resets PAGE and re-requests page 1. It also re-sets the mode and
        // installs a new listener in place of this one.
        initUI();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // PAGE is raised before the reply arrives; an empty page lowers it again in addLists, so
        // the next pull-up asks for the same page.
        PAGE += 1;
        // For example, after the first page has loaded, the first pull-up raises PAGE to 2 and
        // asks for page "2" in PULL_UP mode.
        mPresenter.getTransRecords(PAGE + "", PAGE_SIZE + "", OkhttpUtil.GetUrlMode.PULL_UP, MyTransactionRecordActivity.SPENDING_RECORDS);
      }
    });


  }


  @Override
  public void getLists(TransRecodeBean bean) {

    // The spinner is stopped only while a refresh is running, so a first load that no pull started
    // leaves the view alone.
    if (pullRefresh.isRefreshing()) {
      pullRefresh.onRefreshComplete();
    }

    // A non-empty reply builds a new adapter that holds only this page. After a pull-down, the
    // list therefore shows page 1 alone, with nothing kept from the pages loaded earlier.
    if (bean.getBody().getData() != null && bean.getBody().getData().size() > 0) {
      mAdapter = new TransactionRecordsAdapter(getActivity(), bean.getBody().getData());
      lvList.setAdapter(mAdapter);
      llNoMessageTips.setVisibility(View.GONE);
      llNoTransaction.setVisibility(View.GONE);
      pullRefresh.setVisibility(View.VISIBLE);
    } else if (bean.getBody().getData() == null || bean.getBody().getData().size() == 0) {
      llNoMessageTips.setVisibility(View.GONE);
      tvTvmsg.setText(getString(R.string.o_more_records));
      llNoTransaction.setVisibility(View.VISIBLE);
      pullRefresh.setVisibility(View.GONE);
    }

  }

  @Override
  public void addLists(TransRecodeBean bean) {
    if (pullRefresh.isRefreshing()) {
      pullRefresh.onRefreshComplete();
    }
    // Until getLists has built an adapter, a reply here only ends the refresh state.
    if (mAdapter != null) {
      // A null list is treated like an empty one, as in getLists().
      if (bean.getBody().getData() == null || bean.getBody().getData().size() == 0) {
        // For example, if page 3 comes back empty, PAGE drops to 2, so the next pull-up asks for
        // page 3 again.
        PAGE -= 1;
        llNoMessageTips.setVisibility(View.GONE);
        tvTvmsg.setText(getString(R.string.o_more_records));
      } else {
        llNoMessageTips.setVisibility(View.GONE);
        // The new rows are handed to the current adapter, which is the one created by the last
        // non-empty getLists.
        mAdapter.addDatas(bean.getBody().getData());
      }

    }

  }

  /**
   * The view binding wires this method to the commit button through the debounced listener. The
   * loading indicator is hidden on both outcomes of the authorization check.
   */
  @OnClick(R.id.btn_commint)
  public void onClick() {
    showLoading();
    ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
      @Override
      public void onSuccess(UserBean bean) {
        hideLoading();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // REQUEST_GO_ONE is set to "1" so that MainActivity can tell it was opened from this
        // button.
        intent.putExtra(MainActivity.REQUEST_GO_ONE, "1");
        startActivity(intent);
        // The host activity is finished, so pressing back from MainActivity does not return to
        // this records screen.
        getActivity().finish();
      }

      @Override
      public void onError() {
        hideLoading();
      }
    });

  }
}
