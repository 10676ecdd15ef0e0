/*
 * Shows a pageable list of news items inside a pull-to-refresh scroll view, with
 * NewsActivePresenter making the requests. onCreateView binds the views, builds the presenter and
 * asks for the first page through initData. Pull-down runs initData again to restart at page 1,
 * and pull-up asks for the next page. The IGetNewsMsgView callbacks either rebuild the list or
 * show an empty tip (getDatas), or hand further rows to the current adapter (addDatas). PAGE is
 * the only paging state, shared by both gestures.
 */
package com.renlenor.xianji.activity.index.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.news.NewsActiveAdapter;
import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.mvp.presenter.NewsActivePresenter;
import com.renlenor.xianji.mvp.view.IGetNewsMsgView;

import utils.OkhttpUtil;

import view.MyListView;

public class ActivitFragment extends ParentFragment implements IGetNewsMsgView {
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.ll_no_message_tips)
    LinearLayout llNoMessageTips;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    /**
     * Created in onCreateView with this fragment as its view, so it exists before initData first
     * calls it.
     */
    NewsActivePresenter mPresenter;
    NewsActiveAdapter mAdapter;
    /**
     * Page number of the last request, sent as a string. It is reset to 1 on each full load and
     * incremented before each pull-up request, while SIZE is always set back to 10 by initData.
     */
    int PAGE = 1;
    int SIZE = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activite,null);
        // Binding must come before initData, which uses pullRefresh; without it the field would
        // still be null.
        ButterKnife.bind(this,view);

        mPresenter = new NewsActivePresenter(getActivity(),this);
        super.showLoading();
        // Any exception while starting the first request or attaching the listener is printed and
        // swallowed, so the view is still returned.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initData() {
            // Resets paging because a pull-down reload calls this method again: after two pull-ups
            // PAGE is 3, and the next pull-down sends "1" and "10".
            PAGE = 1;
            SIZE = 10;
            // NORMAL marks a full reload, as opposed to the PULL_UP mode used for appending pages.
            mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.NORMAL);
            // BOTH enables the pull-down header and the pull-up footer, which OnRefreshListener2
            // reports through separate callbacks.
            pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    initData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Incremented before the request, so from a fresh load the first pull-up asks
                    // for page "2" with size "10".
                    PAGE++;
                    mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.PULL_UP);
                }
            });
    }

    @Override
    public void getDatas(NewMsgBean datas) {
        // Ends the header or footer animation whatever the data, so the gesture indicator does not
        // stay shown.
        if(pullRefresh.isRefreshing()){
            pullRefresh.onRefreshComplete();
        }
        // A non-empty page replaces the adapter outright and drops rows appended earlier; an empty
        // one hides the list and shows the no-message tip instead.
        if (datas.getBody().getData().size()>0) {
             mAdapter =new NewsActiveAdapter(getActivity(),datas.getBody().getData());
            lvList.setAdapter(mAdapter);
            llNoMessageTips.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
        } else {
            llNoMessageTips.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        }
    }
    @Override
    public void addDatas(NewMsgBean datas) {
        if(pullRefresh.isRefreshing()){
            pullRefresh.onRefreshComplete();
        }
        // Rows are appended only once an adapter exists, meaning after a getDatas call with at
        // least one item; otherwise this page is ignored.
        if(mAdapter!=null)
            mAdapter.dataChanged( datas.getBody().getData());
    }
}
