/*
 * Lists announcements page by page inside a pull-to-refresh scroll view, using
 * AnnouncementPresenter for requests and SmallSecreataryAdapter with the NOTICE type for rows.
 * onCreateView binds the layout, creates the presenter and requests the first page through
 * initData. Pull-down calls initData again to reload from page 1, and pull-up requests the next
 * page. getDatas rebuilds the list or shows an empty tip, addDatas extends the current adapter,
 * and onDestroyView releases the view bindings.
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
import com.renlenor.xianji.adapter.news.SmallSecreataryAdapter;
import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;
import com.renlenor.xianji.mvp.presenter.AnnouncementPresenter;
import com.renlenor.xianji.mvp.view.IGetNewsMsgView;

import utils.OkhttpUtil;

import view.MyListView;

public class AnnouncementFragment extends ParentFragment implements IGetNewsMsgView {
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.ll_no_message_tips)
    LinearLayout llNoMessageTips;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;

    AnnouncementPresenter mPresenter;
    SmallSecreataryAdapter mAdapter;
    /**
     * PAGE counts pages requested since the last reload and SIZE stays at 10 per page; both are
     * sent as decimal strings.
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
        View view = inflater.inflate(R.layout.fragment_announcement, null);
        // Must run before initData, since the refresh listener is attached to the bound
        // pullRefresh.
        ButterKnife.bind(this, view);
        mPresenter = new AnnouncementPresenter(getActivity(), this);
        super.showLoading();
        // A failure while starting the first load is only printed; the view is returned
        // regardless.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    void initData() {
        // Runs both on creation and on every pull-down, so it rewinds paging and registers the
        // listener again each time.
        PAGE = 1;
        SIZE = 10;
        mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.NORMAL);

        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Counting from a reload, the third pull-up sends page "4" (1 to 2, 3, then 4).
                PAGE++;
                mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.PULL_UP);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is inherited from ParentFragment; the null check skips unbinding when it was
        // never assigned.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void getDatas(NewMsgBean datas) {
        // Stops the refresh indicator first, so it ends even when the response is empty.
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        if (datas.getBody().getData().size() > 0) {
            // NOTICE is the message type given to the shared adapter; SmallSecretaryFragment
            // builds the same adapter with NORMAL.
            mAdapter = new SmallSecreataryAdapter(getActivity(), datas.getBody().getData(), IShowNewMsgBiz.ENewMsgType.NOTICE);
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
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        // With no adapter yet, meaning no non-empty page has been shown, an appended page has
        // nothing to join and is dropped.
        if (mAdapter != null)
            mAdapter.dataChanged(datas.getBody().getData());
    }

}
