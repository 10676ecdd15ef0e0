package com.renlenor.xianji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.UpdateVisionBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.MyView.BinnerViewPager;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.adapter.MyPagerAdapter;
import com.renlenor.xianji.bean.HomePageBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.mvp.Impl.HomeInfoImpl;
import com.renlenor.xianji.mvp.Impl.SubmitappImpl;
import com.renlenor.xianji.mvp.iBiz.IHomeInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ISubmitappBiz;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.NotificationUtils;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.util.ArrayList;
import java.util.List;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;

import view.MarqueeView;

/**
 * Home tab fragment that shows the rolling notice, the banner pager and the unread-message dot,
 * and routes the continue and message buttons through an authorization check first.
 */
public class MainOneFragment extends ParentFragment implements IGetNewMsgListener {
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.mv_banner)
    MarqueeView mvBanner;
    @BindView(R.id.iv_banner)
    BinnerViewPager ivBanner;
    MyPagerAdapter myPagerAdapter;

    String imgUrl = "https://avatar.example/head/100";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    MainOneFragment context;
    PassWordBean passWordBean = new PassWordBean();
    PopupWindowManager mPopuWindow;

    ISubmitappBiz iSubmitappBiz;
    IHomeInfoBiz iHomeInfoBiz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_one, null);
        LogUtil.d("ONE--",this.getClass());
        ButterKnife.bind(this, view);
        context = this;
        mPopuWindow = new PopupWindowManager(getActivity());
        iSubmitappBiz = new SubmitappImpl();
        iHomeInfoBiz = new HomeInfoImpl();
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getNewsMsgs();
        initUIData();
        return view;
    }

    private void initUIData() {
        passWordBean = MySharedData.getAllDate(context.getActivity(), passWordBean);
        //第一次进来 未初始化
        if (!MySharedData.sharedata_ReadBoolean(getActivity(), ApplicationStateManager.INITTONDUN)) {
            MySharedData.sharedata_WriteBoolean(getActivity(), ApplicationStateManager.INITTONDUN, true);
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.initTongDun();
        } else if (passWordBean.getToken() == null || passWordBean.getToken().length() <= 0) {
        } else {
            //已经初始化了 并且已经登录 直接跳转
            MainActivity mainActivity = (MainActivity) getActivity();
            // Reached only when the flag is already set and a non-empty token is stored.
            mainActivity.reFreshMainUI(null);
        }

        // The home info request runs on every call, whatever the login state; its success callback
        // touches views, so it assumes the view is still bound when it returns.
        iHomeInfoBiz.getHomeInfo(getActivity(), new INetWorkCallBack() {

            @Override
            public <T> void onSuccess(T result, Class clazz) {
                final HomePageBean homePageBean = (HomePageBean) result;
                List<String> marqueeViewList = new ArrayList();
                // Each roll-list entry contributes its content string, in server order; an empty
                // list starts the marquee with nothing.
                for (HomePageBean.BodyBean.HomepageRollListBean homepageRollListBean : homePageBean.getBody().getHomepageRollList()) {
                    marqueeViewList.add(homepageRollListBean.getContent());
                }
                mvBanner.startWithList(marqueeViewList);

                List<String> bannerList =new ArrayList<>();
                for(int i=0;i<homePageBean.getBody().getBannerList().size();i++){
                    bannerList.add(homePageBean.getBody().getBannerList().get(i).getBannerPicUrl());
                }


                myPagerAdapter = new MyPagerAdapter(getActivity(), ivBanner, bannerList);
                ivBanner.setAdapter(myPagerAdapter);
                myPagerAdapter.setItemClickListener(new MyPagerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int responseCode) {

                        // The callback index is used directly into the banner list, so it must
                        // match the order bannerList was built in; a null or empty link means the
                        // click does nothing.
                        if(homePageBean.getBody().getBannerList().get(responseCode).getBannerLinkUrl()==null||
                                homePageBean.getBody().getBannerList().get(responseCode).getBannerLinkUrl().length()<=0){
                            //空的 不跳转
                        }else {
                            int current = ivBanner.getCurrentItem();
                            Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                            intent.putExtra(MyWebViewActivity.WEB_URL,homePageBean.getBody().getBannerList().get(responseCode).getBannerLinkUrl());
                            startActivity(intent);
                        }
                    }
                });
                // Autoplay starts only after the adapter and click listener are in place, and the
                // notification prompt follows the first successful load.
                myPagerAdapter.start();
                showNotification();
            }

            @Override
            public boolean onUpdateApp(UpdateVisionBean visionBean) {
                updateApps(visionBean);
                return super.onUpdateApp(visionBean);
            }

            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMsg, Class clazz, String token) {

            }
        });
    }

    //提示开启通知
    boolean isShowNotification = false;

    /**
     * The prompt is offered at most once per fragment instance; the flag is set even when
     * notifications are already enabled, so later loads never ask again.
     */
    void showNotification() {
        if (!isShowNotification) {
            if (!NotificationUtils.isNotificationEnabled(getActivity())) {//没有打开通知时  引导开启通知
                mPopuWindow.showIsOpenPremissWindow(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NotificationUtils.toSetting(getActivity());
                    }
                }, getActivity().getResources().getString(R.string.open_notification));
            }
            isShowNotification = true;
        }
    }

    @OnClick({R.id.tv_index_right, R.id.btn_continue})
    public void onClick(View view) {
        // Loading is shown before the check and every path below hides it again, including the
        // error path, unless the page has already left its screen.
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {

            @Override
            public void onSuccess(UserBean bean) {
                if (getActivity() == null) return;
                switch (view.getId()) {
                    case R.id.btn_continue:
                        hideLoading();
                        // Per the status codes, "0" means not yet submitted; only that state
                        // switches the home screen, and any other state opens the user info page.
                        if (bean.getBody().getUserStat().equals("0")) {//0：待提交  1:待审批  2审批驳回  3：审批通过
                            MainActivity mainActivity = (MainActivity) getActivity();
                            mainActivity.setMainOneFragment2();
                        } else {
                            startActivity(new Intent(getActivity(), MyUserInfoActivity.class));
                        }
                        break;
                    case R.id.tv_index_right:
                        hideLoading();
                        // The result comes back to onActivityResult with REQUEST_MSG, which
                        // refetches the message count.
                        startActivityForResult(new Intent(getActivity(), MessageListActivity.class), MainActivity.REQUEST_MSG);
                        break;
                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }


    @Override
    public void onNewListener(String count) {
        // count must be a decimal integer string, since a non-numeric or null value throws here;
        // any positive count shows an empty-text dot.
        int mCount = Integer.parseInt(count);
        if (mCount > 0) {
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        } else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    void refreshUI() {
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        // getToken() must not be null here, unlike the null check in initUIData.
        if (passWordBean.getToken().isEmpty()) {
        } else {
            ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
                @Override
                public void onSuccess(UserBean bean) {
                    if (getActivity() == null) return;
                    // Users past status "0" are handed to the activity's certification listener;
                    // the "0" state is left alone.
                    if (!bean.getBody().getUserStat().equals("0")) {
                        ((MainActivity) context.getActivity()).iCertificationListener.onSuccess(bean);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * 当Fragment调用show()和hide()方法时，会回调这个方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //相当于Fragment的onResume
            refreshUI();
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getNewsMsgs();
            // The isStart check keeps autoplay from being started twice when the fragment is shown
            // again.
            if (myPagerAdapter != null && !myPagerAdapter.isStart()) {
                myPagerAdapter.start();
            }
        } else {
            //相当于Fragment的onPause
            if (myPagerAdapter != null) {
                myPagerAdapter.stop();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops on pause whether visible or not; onResume restarts it only if the
        // fragment is visible, so a hidden tab stays stopped.
        if (myPagerAdapter != null) {
            myPagerAdapter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isVisible() && myPagerAdapter != null && !myPagerAdapter.isStart()) {
            myPagerAdapter.start();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setMainOneFragment();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.REQUEST_MSG) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getNewsMsgs();
        }
    }

}
