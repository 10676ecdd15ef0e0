/*
 * Shows a transaction history screen with three tabs, all, revenue and spending, each backed by
 * its own fragment in the ll_group container. initUI builds the three fragments into fmList in tab
 * order and adds only the first; the other two are added the first time their tab is chosen and
 * later just shown or hidden. currentIndex tracks the visible fragment so showFragment can hide it
 * before showing the next, and setTextViewClick disables the chosen tab's text view and enables
 * the rest.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentFragmentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.records.AllRecordsFragment;
import com.renlenor.xianji.activity.users.records.RevenueRecordsFragment;
import com.renlenor.xianji.activity.users.records.SpendingRecordsFragment;
import com.renlenor.xianji.adapter.TransactionRecordsAdapter;
import com.renlenor.xianji.bean.TransRecodeBean;
import com.renlenor.xianji.mvp.view.ITranscRecordsIView;

import java.util.ArrayList;
import java.util.List;

import utils.LogUtil;

public class MyTransactionRecordActivity extends ParentFragmentActivity implements ITranscRecordsIView {
    @BindView(R.id.tv_back) ImageView tvBack;
    @BindView(R.id.tv_head_name) TextView tvHeadName;
    @BindView(R.id.tv_head_right) TextView tvHeadRight;
    @BindView(R.id.rl_head) RelativeLayout rlHead;
    @BindView(R.id.ll_small_secretary) RelativeLayout llSmallSecretary;
    @BindView(R.id.tv_small_tips) TextView tvSmallTips;
    @BindView(R.id.ll_report_all) RelativeLayout llReportAll;
    @BindView(R.id.tv_report_tips) TextView tvReportTips;
    @BindView(R.id.ll_activity_activity) RelativeLayout llActivityActivity;
    @BindView(R.id.tv_activity_tips) TextView tvActivityTips;
    @BindView(R.id.ll_group)
    FrameLayout llGroup;

    /**
     * Tab text views in the same order as fmList and the click cases, filled in initUI.
     */
    TextView[] textViews;
    @BindView(R.id.tv_all_msg)
    TextView tvAllMsg;
    @BindView(R.id.tv_revenue) TextView tvRevenue;
    @BindView(R.id.tv_spending) TextView tvSpending;

    MyTransactionRecordActivity mActivity;
    TransactionRecordsAdapter mAdapter;

    public static String ALL_RECORDS = "0";
    public static String REVENUE_RECORDS = "1";
    public static String SPENDING_RECORDS = "2";

    AllRecordsFragment allRecordsFragment;
    RevenueRecordsFragment revenueRecordsFragment;
    SpendingRecordsFragment spendingRecordsFragment;

    //分页
    int PAGE = 1;
    int PAGE_SIZE = 10;
    /**
     * Index into fmList of the visible fragment; starts at 0 to match the fragment initUI adds.
     */
    int currentIndex=0;

    FragmentManager fragmentManager;
    List<Fragment> fmList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        mActivity = this;
        tvHeadName.setText(getString(R.string.my_transaction_record));
       // initUI needs this manager before any tab is chosen.
       fragmentManager= getSupportFragmentManager();
        initUI();
    }

    private void initUI() {
        textViews= new TextView[]{tvAllMsg,tvRevenue,tvSpending};

        allRecordsFragment = (AllRecordsFragment) fragmentManager.findFragmentByTag(AllRecordsFragment.class.getName());
        if (allRecordsFragment == null) allRecordsFragment = new AllRecordsFragment(); //所有记录
        revenueRecordsFragment = (RevenueRecordsFragment) fragmentManager.findFragmentByTag(RevenueRecordsFragment.class.getName());
        if (revenueRecordsFragment == null) revenueRecordsFragment = new RevenueRecordsFragment(); //收益
        spendingRecordsFragment = (SpendingRecordsFragment) fragmentManager.findFragmentByTag(SpendingRecordsFragment.class.getName());
        if (spendingRecordsFragment == null) spendingRecordsFragment = new SpendingRecordsFragment(); //消费

        fmList = new ArrayList<>();
        fmList.add(allRecordsFragment);
        fmList.add(revenueRecordsFragment);
        fmList.add(spendingRecordsFragment);
        // Tags the fragment with its class name, the same tag showFragment looks up, so the first
        // tab is found as already added. commitAllowingStateLoss commits even after state is
        // saved, and then this change can be lost if the activity is restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!allRecordsFragment.isAdded()) {
            transaction.add(R.id.ll_group,allRecordsFragment,allRecordsFragment.getClass().getName());
        } else {
            transaction.show(allRecordsFragment);
        }
        if (revenueRecordsFragment.isAdded()) transaction.hide(revenueRecordsFragment);
        if (spendingRecordsFragment.isAdded()) transaction.hide(spendingRecordsFragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void getLists(TransRecodeBean transRecodeBean) {

    }

    @Override
    public void addLists(TransRecodeBean transRecodeBean) {

    }

    @OnClick({R.id.tv_back, R.id.ll_small_secretary, R.id.ll_report_all, R.id.ll_activity_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_small_secretary:
                setTextViewClick(tvAllMsg);
                // The indexes 0, 1 and 2 must match the order fmList was filled in: all, revenue,
                // spending.
                showFragment(0);
                break;
            case R.id.ll_report_all:
                setTextViewClick(tvRevenue);
                showFragment(1);
                break;
            case R.id.ll_activity_activity:
                setTextViewClick(tvSpending);
                showFragment(2);
                break;
        }
    }
    void showFragment(int index){
        // Hides the current fragment in its own transaction first; choosing the visible tab again
        // therefore hides it and then shows it again.
        fragmentManager.beginTransaction().hide(fmList.get(currentIndex)).commitAllowingStateLoss();
        currentIndex=index;
       // Prefers a fragment already registered under that class-name tag, falling back to the
       // instance in fmList. Example: the first tap on revenue finds no tag, so
       // revenueRecordsFragment is added; a later tap finds it and only shows it.
       Fragment fragment= fragmentManager.findFragmentByTag(fmList.get(currentIndex).getClass().getName());
        if(fragment==null){
           fragment= fmList.get(currentIndex);
        }
       if(!fragment.isAdded()){
           fragmentManager.beginTransaction().add(R.id.ll_group,fragment,fragment.getClass().getName()).commitAllowingStateLoss();
       }else{
           fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
       }
        LogUtil.e("current_show=="+fragment.getClass().getName(),getClass());



    }


     void setTextViewClick(TextView view){
        // Only the passed view is disabled, matched by reference; a view not in the array leaves
        // all three enabled.
        for(int i=0;i<textViews.length;i++){
            if(view==textViews[i]){
                textViews[i].setEnabled(false);
            }else{
                textViews[i].setEnabled(true);
            }
        }
    }

}
