/*
 * Backs a list or grid of banks: each row shows one SupBankBean.BodyBean, with its logo loaded by
 * Glide from a URL and its name as text. The adapter keeps the list it was given, not a copy, so
 * changes made elsewhere show only after the owner calls notifyDataSetChanged.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.SupBankBean;

import java.util.List;

/**
 * 支持的银行：图标加名称的格子。
 */
public class SupportBankListAdapter extends BaseAdapter {
    private final Context context;
    private final List<SupBankBean.BodyBean> mDatas;

    public SupportBankListAdapter(Context context, List<SupBankBean.BodyBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is offered, and both fields are set
        // again below, so nothing from an earlier row stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_support_bank, parent, false);
        }
        SupBankBean.BodyBean bean = mDatas.get(position);
        Glide.with(context).load(bean.getBankLogo()).into((ImageView) convertView.findViewById(R.id.iv_bank_logo));
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(bean.getBankName());
        return convertView;
    }
}
