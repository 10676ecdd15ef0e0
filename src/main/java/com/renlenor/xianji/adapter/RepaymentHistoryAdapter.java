/*
 * Shows past loans, one row per loan, with the amount, number of periods, cash-out time and a
 * status label. getItem returns the typed bean so callers can read it without a cast.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.RepaymentHistoryBean;
import com.renlenor.xianji.constants.ConstantsDatas;

import java.util.List;

/**
 * 借款记录：每行一笔借款的金额、期数、放款时间和状态。
 */
public class RepaymentHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<RepaymentHistoryBean.BodyBean> mDatas;

    public RepaymentHistoryAdapter(Context context, List<RepaymentHistoryBean.BodyBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RepaymentHistoryBean.BodyBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repayment_history, parent, false);
        }
        // The amount and period count are shown as received, with the yuan and period wording
        // added around them; nothing here formats or rounds them.
        RepaymentHistoryBean.BodyBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getSumAmount() + "元");
        ((TextView) convertView.findViewById(R.id.tv_period)).setText("分" + bean.getPeriodNum() + "期");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCashTime());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(ConstantsDatas.getStateStr(bean.getTaskStat()));
        // The status label comes from ConstantsDatas.getStateStr applied to the raw taskStat code.
        return convertView;
    }
}
