/*
 * Lists recommended products and draws each row with ChannelAdapter.bindChannel. A tap therefore
 * records the visit and opens the product URL in the same web page that channel rows use.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renlenor.xianji.bean.RecommendBean;

import java.util.List;

/**
 * 推荐页的产品列表，行样式和点击与渠道列表相同。
 */
public class RecomendAdapter extends BaseAdapter {
    private final Context context;
    private final List<RecommendBean.BodyBean.PagesBean.DataBean> mDatas;

    public RecomendAdapter(Context context, List<RecommendBean.BodyBean.PagesBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the list given at construction, so the caller's list grows as well.
     */
    public void addDatasChanges(List<RecommendBean.BodyBean.PagesBean.DataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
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
        RecommendBean.BodyBean.PagesBean.DataBean bean = mDatas.get(position);
        // Shares the channel row layout and click handling; only the bean type differs.
        return ChannelAdapter.bindChannel(context, convertView, parent, bean.getChannelLogo(), bean.getChannelName(),
                bean.getChannelDesc(), bean.getChannelId(), bean.getChannelUrl());
    }
}
