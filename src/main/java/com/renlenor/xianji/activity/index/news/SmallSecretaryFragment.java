/*
 * Displays one message feed as a paged list in a pull-to-refresh scroll view, requesting pages
 * from SmallSecreataryPresenter and rendering them with SmallSecreataryAdapter using the NORMAL
 * type. The first request and every pull-down go through initData with page 1; pull-up bumps PAGE
 * and asks for that page in PULL_UP mode. getDatas swaps in a fresh adapter or the empty-state
 * tip, and addDatas passes later pages to the current adapter. Bindings are released in
 * onDestroyView.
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
import com.renlenor.xianji.mvp.presenter.SmallSecreataryPresenter;
import com.renlenor.xianji.mvp.view.IGetNewsMsgView;

import utils.OkhttpUtil;

import view.MyListView;

public class SmallSecretaryFragment extends ParentFragment implements IGetNewsMsgView {
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.ll_no_message_tips)
    LinearLayout llNoMessageTips;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    /**
     * Holds this fragment as its callback view and is built once per onCreateView.
     */
    SmallSecreataryPresenter mPresenter;
    SmallSecreataryAdapter mAdapter;
    /**
     * Paging state shared by the two refresh callbacks; only initData resets it.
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
        View view = inflater.inflate(R.layout.fragment_small_secretary,null);
        ButterKnife.bind(this,view);
        // Created after binding and before initData, which calls it immediately.
        mPresenter = new SmallSecreataryPresenter(getActivity(),this);
        super.showLoading();
        // Exceptions are printed here, not rethrown, so view creation carries on.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    void initData() {
            // A pull-down reload also lands here, so PAGE returns to 1 whatever page was reached.
            PAGE = 1;
            SIZE = 10;
            mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.NORMAL);

            // BOTH turns on both gestures; with a single-direction mode one of the callbacks below
            // would never fire.
            pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    initData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // PAGE moves forward before the reply arrives, so from page 1 one pull-up
                    // requests "2" and the next requests "3".
                    PAGE++;
                    mPresenter.getSmallMsg("" + PAGE, "" + SIZE, OkhttpUtil.GetUrlMode.PULL_UP);
                }
            });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references through the inherited unbinder when one is set.
        if (unbinder != null) unbinder.unbind();
    }
    @Override
    public void getDatas(NewMsgBean datas) {
        // Closes the indicator before the data is inspected, so it stops for both empty and
        // non-empty replies.
        if(pullRefresh.isRefreshing()){
            pullRefresh.onRefreshComplete();
        }
        // Non-empty data replaces the whole adapter, so rows added by earlier pull-ups are
        // dropped; empty data hides the list behind the no-message tip.
        if (datas.getBody().getData().size()>0) {
            mAdapter =new SmallSecreataryAdapter(getActivity(),datas.getBody().getData(), IShowNewMsgBiz.ENewMsgType.NORMAL);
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
        // Pages that arrive before any adapter exists are ignored.
        if(mAdapter!=null)
            mAdapter.dataChanged(datas.getBody().getData());
    }
}
