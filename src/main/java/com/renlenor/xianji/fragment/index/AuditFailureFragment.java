/*
 * Screen that shows when a rejection lifts and moves the host activity on once that time has
 * passed. After binding its views it asks ApplicationStateManager for the user's state, writes the
 * reject time into `tvTime`, and calls `setMainOneFragment()` on the host once the current date
 * reaches the reject date. Clicks on the header button or the submit button also pass through that
 * authorization check first. Unread-message counts arrive through `onNewListener` and toggle a
 * badge, and showing the fragment or returning from the message list asks the host to refetch
 * messages. The code casts `getActivity()` to MainActivity, so it must be hosted by that activity.
 */
package com.renlenor.xianji.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.utils.ApplicationStateManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.LogUtil;

public class AuditFailureFragment extends ParentFragment implements IGetNewMsgListener {
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @BindView(R.id.lv_list)
    PullToRefreshListView lvList;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_show_img1)
    LinearLayout llShowImg1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_show_img2)
    LinearLayout llShowImg2;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    /**
     * Set to this fragment in `onCreateView`.
     */
    AuditFailureFragment mContext;
    int PAGE = 1;
    int SIZE = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_fragment, null);
        // Binding must come before `setText()`, whose callback writes to `tvTime`.
        ButterKnife.bind(this, view);
        mContext = this;
        setText();
        return view;
    }

    /**
     * Shows a loading indicator, checks authorization, and only on success acts on the clicked
     * view's id; on error it just hides the indicator.
     */
    @OnClick({R.id.btn_commint, R.id.rl_right})
    public void onClick(final View view) {
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                hideLoading();
                // The callback can return after the fragment has detached, in which case
                // `getActivity()` is null and nothing is done.
                if (getActivity() == null) return;
                switch (view.getId()) {
                    case R.id.rl_right:
                        // Uses `MainActivity.REQUEST_MSG` so `onActivityResult` below can
                        // recognise the return from the message list and refresh counts.
                        startActivityForResult(new Intent(getActivity(), MessageListActivity.class), MainActivity.REQUEST_MSG);
                        break;
                    case R.id.btn_commint:
                        MainActivity.goChannel(getActivity());
                        break;
                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    /**
     * Requests the user's state and fills the reject-time text; if both dates parse and the reject
     * date is not after the current date, hands the screen back to the host's main-one fragment.
     */
    public void setText() {
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                if (getActivity() == null) return;
                tvTime.setText(String.format(getActivity().getResources().getString(R.string.sorry_not_cash_money), bean.getBody().getRejectTime()));
                // The pattern keeps only year, month and day, so `parse` reads the leading date
                // part of each string and compares midnights.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    Date now = sdf.parse(bean.getBody().getCurrentTime());
                    Date rejectDate = sdf.parse(bean.getBody().getRejectTime());
                    // A difference of zero means both strings name the same day, so the switch
                    // already happens on the reject day itself, not only after it.
                    if ((now.getTime() - rejectDate.getTime()) >= 0) {
                        ((MainActivity) getActivity()).setMainOneFragment();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onNewListener(String num) {
        // `num` must be a decimal integer string; anything else makes `parseInt` throw
        // NumberFormatException.
        int count = Integer.parseInt(num);
        if (count > 0) {
            // The badge is emptied and shown, so it acts as a plain dot rather than displaying the
            // count.
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        } else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the callbacks above, this dereferences `getActivity()` without a null check.
        LogUtil.d("hidden=" + hidden, getActivity().getClass());
        // Becoming visible again triggers the host to refetch new messages so the badge reflects
        // current counts.
        if (!hidden) {
            ((MainActivity) getActivity()).getNewsMsgs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the message list refreshes messages; other request codes pass
        // through to the superclass alone.
        if (requestCode == MainActivity.REQUEST_MSG) {
            ((MainActivity) getActivity()).getNewsMsgs();
        }
    }
}
