/*
 * Shows a three-step review progress screen (org, reg and loan steps) whose icons, texts and times
 * come from the audit state that ReviewStatusPresenter fetches. Loading starts in initUI when the
 * view is created, and it repeats on pull-down refresh and whenever the fragment is shown again.
 * Both paths check authorization through ApplicationStateManager.isAuthorized, call
 * presenter.getAudiState with the user id, and receive the result in getStatusBean, which draws
 * the steps through setStatu. The host must be MainActivity, which this casts to for the
 * unread-message count; that count comes back through onNewListener and is shown as a badge.
 */
package com.renlenor.xianji.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.bean.AudiStatBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.mvp.presenter.ReviewStatusPresenter;
import com.renlenor.xianji.mvp.view.IReviewStatusView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

public class ReviewStatusFragment extends ParentFragment implements IReviewStatusView, IGetNewMsgListener {
    @BindView(R.id.tv_iv_one)
    ImageView tvIvOne;
    @BindView(R.id.tv_iv_two)
    ImageView tvIvTwo;
    @BindView(R.id.tv_iv_three)
    ImageView tvIvThree;
    @BindView(R.id.ll_iv_img)
    LinearLayout llIvImg;
    @BindView(R.id.tv_tvinfo_one)
    TextView tvTvinfoOne;
    @BindView(R.id.tv_tvinfo_one_time)
    TextView tvTvinfoOneTime;
    @BindView(R.id.tv_tvinfo_two)
    TextView tvTvinfoTwo;
    @BindView(R.id.tv_tvinfo_three)
    TextView tvTvinfoThree;
    @BindView(R.id.iv_state_one)
    ImageView ivStateOne;
    @BindView(R.id.iv_state_two)
    ImageView ivStateTwo;
    @BindView(R.id.iv_satae_three)
    ImageView ivSataeThree;
    @BindView(R.id.tv_tv_state_one)
    TextView tvTvStateOne;
    @BindView(R.id.tv_tv_state_two)
    TextView tvTvStateTwo;
    @BindView(R.id.tv_tv_state_three)
    TextView tvTvStateThree;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_cash_money_time)
    TextView tvCashMoneyTime;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;//消息
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    /**
     * Created in onCreateView before initUI, whose success callback calls it.
     */
    ReviewStatusPresenter presenter;
    ReviewStatusFragment mContext;
    /**
     * Used for the popup shown on the first layout pass after the scoring flag is set.
     */
    PopupWindowManager popupWindowManager;
    /**
     * These must stay final with literal initializers, so they remain constant variables that
     * setStatu's string switches can use as case labels.
     */
    final String STATE_ONE = "1";
    final String STATE_TWO = "2";
    final String STATE_THREE = "3";
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviewstatus, null);
        ButterKnife.bind(this, view);
        // Created before initUI and setOnRefreshListener, because their callbacks use presenter
        // and the bound pullRefresh.
        presenter = new ReviewStatusPresenter(mContext.getActivity(), mContext);
        popupWindowManager = new PopupWindowManager(mContext.getActivity());
        initUI();
        setOnRefreshListener();
        ((MainActivity) getActivity()).getNewsMsgs();
        onViewIsComplte(view);
        return view;
    }

    void onViewIsComplte(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed and fires on every layout pass, but the flag is
                // cleared right after the window is shown, so the popup appears at most once until
                // the flag is set to true again.
                if (ApplicationStateManager.isShowScoring(getActivity())) {
                    popupWindowManager.showRidiculeWindow();
                    ApplicationStateManager.setShowScoring(getActivity(), false);
                }
            }
        });
    }

    /**
     * Unlike initUI, this fetches the audit state only when userStat is "1", "3" or "5"; any other
     * value, for example "2", hides loading and passes the user to MainActivity's
     * iCertificationListener instead.
     */
    public void reFreshData() {
        ApplicationStateManager.isAuthorized(mContext.getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean body) {
                if (getActivity() == null) return;
                // The refresh indicator stops as soon as the authorization answer arrives, before
                // any audit state request is made.
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
                if (body.getBody().getUserStat().equals("1") || body.getBody().getUserStat().equals("3") || body.getBody().getUserStat().equals("5")) {
                    showLoading();
                    presenter.getAudiState(body.getBody().getUserId());
                } else {
                    hideLoading();
                    ((MainActivity) mContext.getActivity()).iCertificationListener.onSuccess(body);
                }
            }

            @Override
            public void onError() {
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
            }
        });

    }

    private void setOnRefreshListener() {
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                reFreshData();
            }

            // Pull-up is left empty, so only pulling down reloads the status.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    public void getStatusBean(AudiStatBean statusBean) {
        // pullRefresh is null once the view bindings are cleared, so a presenter response that
        // arrives after the view is gone is dropped instead of touching released views.
        if (pullRefresh != null) {
            if (pullRefresh.isRefreshing()) {
                pullRefresh.onRefreshComplete();
            }
            setStatu(statusBean);
        }
    }

    void initUI() {
        // On success this always requests the audit state, whatever the user's state; on error it
        // only stops a running refresh.
        ApplicationStateManager.isAuthorized(mContext.getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean body) {
                showLoading();
                presenter.getAudiState(body.getBody().getUserId());
            }

            @Override
            public void onError() {
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
            }
        });

    }

    /**
     * All three steps follow one mapping: "1" shows the completed icon and a plain circle; "2"
     * shows the spinning processing icon, the selected circle and an enabled info text; "3" shows
     * the waiting icon. For example, org "1", reg "2" and loan "3" give a finished first step, an
     * animated second step and a waiting third step. A value outside "1" to "3" matches no case
     * and leaves that step's views as they were.
     */
    void setStatu(AudiStatBean statusBean) {
        tvTvinfoOneTime.setText(statusBean.getBody().getOrgTime());
        // One Animation is loaded per call and shared by every step in progress; the linear
        // interpolator makes it run at a constant rate.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.img_animation);
        animation.setInterpolator(new LinearInterpolator());
        switch (statusBean.getBody().getOrgStat()) {
            case STATE_ONE://已完成
                tvTvinfoOne.setEnabled(false);
                ivStateOne.setImageResource(R.drawable.icon_completed);
                tvTvStateOne.setText(getString(R.string.aleary_complte));
                tvIvOne.setImageResource(R.drawable.circle);
                // Clearing matters on a refresh, because a step that was in progress may still be
                // animating from the previous call.
                ivStateOne.clearAnimation();
                break;
            case STATE_TWO://进行中
                tvTvinfoOne.setEnabled(true);
                ivStateOne.setImageResource(R.drawable.icon_processing);
                tvTvStateOne.setText(getString(R.string.connintue));
                ivStateOne.startAnimation(animation);
                tvIvOne.setImageResource(R.drawable.circle_selected);
                break;
            case STATE_THREE://等待中
                tvTvinfoOne.setEnabled(false);
                ivStateOne.setImageResource(R.drawable.icon_waiting);
                tvTvStateOne.setText(getString(R.string.waiting));
                tvIvOne.setImageResource(R.drawable.circle);
                ivStateOne.clearAnimation();
                break;
        }
        tvStatusTime.setText(statusBean.getBody().getRegTime());
        switch (statusBean.getBody().getRegStat()) {
            case STATE_ONE://已完成
                tvTvinfoTwo.setEnabled(false);
                ivStateTwo.setImageResource(R.drawable.icon_completed);
                tvTvStateTwo.setText(getString(R.string.aleary_complte));
                tvIvTwo.setImageResource(R.drawable.circle);
                ivStateTwo.clearAnimation();
                break;
            case STATE_TWO://进行中
                tvTvinfoTwo.setEnabled(true);
                ivStateTwo.setImageResource(R.drawable.icon_processing);
                tvTvStateTwo.setText(getString(R.string.connintue));
                ivStateTwo.startAnimation(animation);
                tvIvTwo.setImageResource(R.drawable.circle_selected);
                break;
            case STATE_THREE://等待中
                tvTvinfoTwo.setEnabled(false);
                ivStateTwo.setImageResource(R.drawable.icon_waiting);
                tvTvStateTwo.setText(getString(R.string.waiting));
                tvIvTwo.setImageResource(R.drawable.circle);
                ivStateTwo.clearAnimation();
                break;
        }
        tvCashMoneyTime.setText(statusBean.getBody().getLoanTime());
        switch (statusBean.getBody().getLoanStat()) {
            case STATE_ONE://已完成
                tvTvinfoThree.setEnabled(false);
                ivSataeThree.setImageResource(R.drawable.icon_completed);
                tvTvStateThree.setText(getString(R.string.aleary_complte));
                tvIvThree.setImageResource(R.drawable.circle);
                ivSataeThree.clearAnimation();
                break;
            case STATE_TWO://进行中
                tvTvinfoThree.setEnabled(true);
                ivSataeThree.setImageResource(R.drawable.icon_processing);
                tvTvStateThree.setText(getString(R.string.connintue));
                ivSataeThree.startAnimation(animation);
                tvIvThree.setImageResource(R.drawable.circle_selected);
                break;
            case STATE_THREE://等待中
                tvTvinfoThree.setEnabled(false);
                ivSataeThree.setImageResource(R.drawable.icon_waiting);
                tvTvStateThree.setText(getString(R.string.waiting));
                tvIvThree.setImageResource(R.drawable.circle);
                ivSataeThree.clearAnimation();
                break;
        }
    }

    @OnClick(R.id.tv_index_right)
    public void onClick() {
        // Started for a result so that onActivityResult can read the unread count again when the
        // message list closes.
        startActivityForResult(new Intent(getActivity(), MessageListActivity.class), MainActivity.REQUEST_MSG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, both the unread count and the review status are
        // reloaded.
        if (!hidden) {
            showLoading();
            ((MainActivity) getActivity()).getNewsMsgs();
            reFreshData();
        }
    }

    @Override
    public void onNewListener(String response) {
        // response must be a decimal integer string, or parseInt throws; any count above zero, for
        // example "3", shows the badge with empty text, while "0" or a negative value hides it.
        if (Integer.parseInt(response) > 0) {
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        } else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the count is read again however the message list was
        // closed.
        if (requestCode == MainActivity.REQUEST_MSG) {
            ((MainActivity) getActivity()).getNewsMsgs();
        }
    }
}
