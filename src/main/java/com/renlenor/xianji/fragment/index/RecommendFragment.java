/*
 * Runs a recommendation screen with a paged list, a notice line, a banner pager with indicator
 * dots and a pull-to-refresh scroll view that works in both directions. onCreateView binds the
 * views and calls initDatas, which asks RecommendPresenter for page 1; the presenter answers
 * through getDatas(RecommendBean), which replaces the list and builds the banner once, or
 * addDatas, which appends a further page. PAGE is the shared page counter: initDatas resets it to
 * 1 and addDatas raises it after each appended page. When the fragment is shown again with a
 * stored login token it reloads everything, and the banner adapter is stopped while the fragment
 * is hidden and started again when it is shown.
 */
package com.renlenor.xianji.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renlenor.xianji.MyView.BinnerViewPager;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.adapter.MyPagerAdapter;
import com.renlenor.xianji.adapter.RecomendAdapter;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.RecommendBean;
import com.renlenor.xianji.mvp.presenter.RecommendPresenter;
import com.renlenor.xianji.mvp.view.IRecommendView;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.util.ArrayList;
import java.util.List;

import utils.MySharedData;
import utils.OkhttpUtil;

public class RecommendFragment extends ParentFragment implements IRecommendView {
    /**
     * Created anew on every initDatas call, so every refresh works with a fresh presenter bound to
     * this view.
     */
    RecommendPresenter recommendPresenter;
    /**
     * Replaced by each first-page result; stays null until the first one arrives, and addDatas
     * only appends while it is set.
     */
    RecomendAdapter mAdapter;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    PopupWindowManager popupWindowManager;
    /**
     * Container (ll_tips) that receives one indicator dot per enabled banner.
     */
    ViewGroup viewGroup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.iv_banner)
    BinnerViewPager ivBanner;

    @BindView(R.id.tv_laba)
    TextView tvLaba;
    /**
     * Number of the last page loaded into the list; pull-up asks for PAGE + 1.
     */
    int PAGE = 1;
    int SIZE = 10;
    /**
     * Refilled from shared storage on every visibility change; only its token is read here.
     */
    PassWordBean passWordBean = new PassWordBean();
    /**
     * Non-null once the banner has been built; this blocks later results from building it a second
     * time.
     */
    private MyPagerAdapter myPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend, null);
        // Binding must come before initDatas, which writes to tvIndexHead and configures
        // pullRefresh.
        ButterKnife.bind(this, rootView);
        popupWindowManager = new PopupWindowManager(getActivity());
        viewGroup = (ViewGroup) rootView.findViewById(R.id.ll_tips);
        initDatas();
        return rootView;
    }

    /**
     * Used for the first load, for pull-down and for re-showing the fragment: it resets paging to
     * page 1 with size 10 and requests in NORMAL mode, so the next getDatas result replaces the
     * list.
     */
    void initDatas() {
        recommendPresenter = new RecommendPresenter(getActivity(), this);
        tvIndexHead.setText(getString(R.string.app_use_name) + "推荐");
        PAGE = 1;
        SIZE = 10;
        getDatas(OkhttpUtil.GetUrlMode.NORMAL, PAGE, SIZE);
        // BOTH enables the pull-down and pull-up gestures that the listener below maps to reload
        // and next page.
        pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from page 1; for example, after pages 1 to 3 have loaded,
                // PAGE returns to 1 and the list is replaced.
                initDatas();//下拉刷新
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page is requested; the page number advances only once it has loaded.
                getDatas(OkhttpUtil.GetUrlMode.PULL_UP, PAGE + 1, SIZE);//上拉加载更多
            }
        });

    }

    /**
     * The parameters hide the fields of the same name, so this only passes values to the presenter
     * and changes neither PAGE nor SIZE.
     */
    void getDatas(OkhttpUtil.GetUrlMode getUrlMode, int PAGE, int SIZE) {
        recommendPresenter.getDatas(getUrlMode, PAGE, SIZE);
    }

    /**
     * The back icon returns a MainActivity host to its main fragment; any other host activity is
     * finished.
     */
    @OnClick({R.id.iv_back, R.id.rl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setMainOneFragment();
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Presenter callback for a first-page load: it ends any refresh animation, shows the notice
     * text and swaps in a new adapter over the returned page, dropping previously appended pages.
     */
    @Override
    public void getDatas(RecommendBean recommendBean) {
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        tvLaba.setText(recommendBean.getBody().getSmallHorn());
        mAdapter = new RecomendAdapter(getActivity(), recommendBean.getBody().getPages().getData());
        lvList.setAdapter(mAdapter);
        // The banner is built only from a non-empty list and only once, so later refreshes keep
        // the existing pager and dots.
        if (recommendBean.getBody().getBannerList().size() > 0 && myPagerAdapter == null) {
            setBinner(recommendBean.getBody().getBannerList());
        }
    }

    /**
     * Keeps only banners whose isEnable is 1; binnerLists, urls and the dots are filled in the
     * same order, so a pager index maps straight to its banner. For example, with banners
     * [enabled, disabled, enabled] there are two pages and two dots, and index 1 opens the third
     * banner's link.
     */
    private void setBinner(List<RecommendBean.BodyBean.BannerListBean> bannerBeans) {
        List<RecommendBean.BodyBean.BannerListBean> binnerLists = new ArrayList();
        List urls = new ArrayList<String>();
        List imvLst = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each dot gets 10 px on every side.
        params.setMargins(10, 10, 10, 10);
        for (int i = 0; i < bannerBeans.size(); i++) {
            if (bannerBeans.get(i).getIsEnable() == 1) {//采用是否可用状态
                binnerLists.add(bannerBeans.get(i));
                urls.add(bannerBeans.get(i).getBannerPicUrl());
                ImageView iv = new ImageView(getActivity());
                // The dot uses a selector drawable, so its look follows the enabled state set in
                // onPageSelected.
                iv.setImageDrawable(getResources().getDrawable(R.drawable.selector_tips_select_or_normal));
                viewGroup.addView(iv, params);
                imvLst.add(iv);
            }
        }//动态添加小点

        myPagerAdapter = new MyPagerAdapter(getActivity(), ivBanner, urls);
        ivBanner.setAdapter(myPagerAdapter);
        myPagerAdapter.setItemClickListener(new MyPagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A web page opens only when the tapped banner has a non-empty link URL; other
                // taps do nothing.
                if (binnerLists.get(index).getBannerLinkUrl() != null && binnerLists.get(index).getBannerLinkUrl().length() > 0) {
                    Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                    intent.putExtra(MyWebViewActivity.WEB_URL, binnerLists.get(index).getBannerLinkUrl());
                    startActivity(intent);
                }
            }
        });
        myPagerAdapter.setOnPageSelectedListener(new MyPagerAdapter.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one at the selected position, is enabled; all others are
                // disabled.
                for (int i = 0; i < imvLst.size(); i++)
                    if (position == i) {
                        ((ImageView) imvLst.get(i)).setEnabled(true);
                    } else {
                        ((ImageView) imvLst.get(i)).setEnabled(false);
                    }
            }
        });
        // Started here; onHiddenChanged later pauses it with stop() and resumes it through
        // isStart() and start().
        myPagerAdapter.start();
    }

    @Override
    public void getHeaders(IndexHeadBean indexHeadBean) {

    }

    /**
     * Presenter callback for a pull-up page: PAGE goes up only here, after the data has arrived.
     * For example, with PAGE at 1 the pull-up asks for page 2, and this sets PAGE to 2 so the next
     * pull-up asks for page 3.
     */
    @Override
    public void addDatas(RecommendBean recommendBean) {
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        PAGE++;
        // If no first page has produced an adapter yet, the appended rows are dropped.
        if (mAdapter != null) {
            mAdapter.addDatasChanges(recommendBean.getBody().getPages().getData());
        }

    }

    //当fragment显示或隐藏的时候
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Credentials are read again on every show or hide, so a login or logout made elsewhere is
        // seen here.
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        if (!hidden) {
            // Only a logged-in state (a non-empty token) triggers the loading indicator, the
            // message fetch in MainActivity and a full reload; the cast assumes MainActivity is
            // the host.
            if (!passWordBean.getToken().isEmpty()) {//已经登录了的话
                showLoading();
                ((MainActivity) getActivity()).getNewsMsgs();//获取铃铛中的消息
                initDatas();
            }
            // The banner is restarted only when it was built and is not already running.
            if (myPagerAdapter != null && !myPagerAdapter.isStart()) {
                myPagerAdapter.start();
            }
        } else {
            // Hiding the fragment stops the banner adapter while it is out of view.
            if (myPagerAdapter != null) {
                myPagerAdapter.stop();
            }
        }
    }
}
