package com.renlenor.xianji.activity.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentFragmentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.news.ActivitFragment;
import com.renlenor.xianji.activity.index.news.AnnouncementFragment;
import com.renlenor.xianji.activity.index.news.SmallSecretaryFragment;
import com.renlenor.xianji.bean.NewsCountsBean;
import com.renlenor.xianji.mvp.Impl.NewsCountImpl;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;

import utils.INetWorkCallBack;

/**
 * 消息中心：小秘书、公告、活动三个标签（顺序与 ENewMsgType 相同），各带未读数；读过一条由适配器调 reduceMsgCount 减一。
 */
public class MessageListActivity extends ParentFragmentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.ll_small_secretary)
    RelativeLayout llSmallSecretary;
    @BindView(R.id.tv_small_tips)
    TextView tvSmallTips;
    @BindView(R.id.ll_report_all)
    RelativeLayout llReportAll;
    @BindView(R.id.tv_report_tips)
    TextView tvReportTips;
    @BindView(R.id.ll_activity_activity)
    RelativeLayout llActivityActivity;
    @BindView(R.id.tv_activity_tips)
    TextView tvActivityTips;

    Fragment[] fragments = {new SmallSecretaryFragment(), new AnnouncementFragment(), new ActivitFragment()};
    View[] tabs;
    TextView[] tips;
    int[] counts = new int[3];
    int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        tabs = new View[]{llSmallSecretary, llReportAll, llActivityActivity};
        tips = new TextView[]{tvSmallTips, tvReportTips, tvActivityTips};
        showTab(0);
        new NewsCountImpl().getNewsCounts(this, new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
                NewsCountsBean.BodyBean b = ((NewsCountsBean) data).getBody();
                if (b == null) return;
                counts = new int[]{b.getNormal(), b.getNotice(), b.getAct()};
                for (int i = 0; i < 3; i++) setTip(i);
            }

            @Override
            public void noNetWork() {
            }

            @Override
            public void onError(int errorCode, String errorMsg, Class clazz, String apiName) {
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_small_secretary, R.id.ll_report_all, R.id.ll_activity_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_small_secretary:
                showTab(0);
                break;
            case R.id.ll_report_all:
                showTab(1);
                break;
            case R.id.ll_activity_activity:
                showTab(2);
                break;
        }
    }

    void showTab(int index) {
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) ft.hide(fragments[current]);
        if (fragments[index].isAdded()) ft.show(fragments[index]);
        else ft.add(R.id.ll_group, fragments[index]);
        ft.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
    }

    public void reduceMsgCount(IShowNewMsgBiz.ENewMsgType type) {
        int i = type.ordinal();
        if (counts[i] > 0) counts[i]--;
        setTip(i);
    }

    void setTip(int i) {
        tips[i].setText(String.valueOf(counts[i]));
        tips[i].setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
    }
}
