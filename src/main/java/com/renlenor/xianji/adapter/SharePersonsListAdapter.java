/*
 * Lists invited friends page by page. The first page comes in through the constructor, and each
 * later page is appended by addListViewNotifil, which grows the caller's list and redraws.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.SharePersonsBean;

import java.util.List;

/**
 * 已邀请的好友：手机号、注册时间，借过款（状态4）的标为“已借款”。
 */
public class SharePersonsListAdapter extends BaseAdapter {
    private final Context context;
    private final List<SharePersonsBean.BodyBean.DataBean> mDatas;

    public SharePersonsListAdapter(Context context, List<SharePersonsBean.BodyBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /** 追加下一页 */
    public void addListViewNotifil(List<SharePersonsBean.BodyBean.DataBean> datas) {
        // Appends without checking for repeats, so a page loaded twice shows its rows twice.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_person, parent, false);
        }
        // Comparing from the literal side makes a null status show as registered instead of
        // throwing; every status other than "4" is shown as registered.
        SharePersonsBean.BodyBean.DataBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getUserMob());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText("4".equals(bean.getUserStat()) ? "已借款" : "已注册");
        return convertView;
    }
}
