/*
 * Shows a paged channel list in a pull-to-refresh list view. Pages are fetched through
 * ChannelListPresenter, and results come back through the IChannelListView callbacks. The refresh
 * listener and initData share PAGE and SIZE. Pulling down resets PAGE to 1 and requests in NORMAL
 * mode, while pulling up advances it and requests in PULL_UP mode. setChannelList rebuilds the
 * adapter, and addChannelList appends to it.
 */
package com.renlenor.xianji.activity.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.ChannelAdapter;
import com.renlenor.xianji.bean.ChannelsBean;
import com.renlenor.xianji.mvp.presenter.ChannelListPresenter;
import com.renlenor.xianji.mvp.view.IChannelListView;

import utils.OkhttpUtil;

public class ChannelListActivity  extends ParentActivity implements IChannelListView{
    ChannelListActivity mActivity;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.lv_list)
    PullToRefreshListView lvList;

    ChannelListPresenter mPresenter;
    ChannelAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cannel_list);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view. The presenter and the first request come after it, so their callbacks find lvList
        // bound.
        ButterKnife.bind(this);
        mActivity = this;
        mPresenter = new ChannelListPresenter(mActivity,this);
        initData(OkhttpUtil.GetUrlMode.NORMAL);
        initRefresh();
    }
    /**
     * Page counter sent with each request, while SIZE stays 10. Example: after the first load PAGE
     * is 1, and one pull-up sends page "2" with size "10".
     */
    int PAGE = 1;
    int SIZE = 10;
    private void initRefresh() {
        // BOTH turns on both the pull-down and the pull-up gesture.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PAGE = 1;
                initData(OkhttpUtil.GetUrlMode.NORMAL);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PAGE ++;
                initData(OkhttpUtil.GetUrlMode.PULL_UP);
            }
        });
    }

    /**
     * Both numbers are sent to the presenter as decimal strings.
     */
    void initData(OkhttpUtil.GetUrlMode mode){
        mPresenter.getChannelList(""+PAGE,""+SIZE,mode);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
      finish();
    }

    @Override
    public void setChannelList(ChannelsBean channelList) {
        // The first load is not started by a gesture, so completion is signalled only when a pull
        // is in progress.
        if(lvList.isRefreshing()){
            lvList.onRefreshComplete();
        }
        // A fresh adapter replaces any earlier one, discarding pages that were appended before.
        mAdapter = new ChannelAdapter(mActivity,channelList.getBody().getData());
        lvList.setAdapter(mAdapter);
    }

    @Override
    public void addChannelList(ChannelsBean channelList) {
        if(lvList.isRefreshing()){
            lvList.onRefreshComplete();
        }
        // If no earlier setChannelList has created an adapter, the appended page is dropped.
        if(mAdapter!=null) {
            mAdapter.addDatas(channelList.getBody().getData());
        }
    }
}
