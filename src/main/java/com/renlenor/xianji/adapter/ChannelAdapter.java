/*
 * Shows loan channels in a ListView and, on a tap, reports the channel id to the server and opens
 * the channel URL in MyWebViewActivity. getView passes each bean's fields to bindChannel, which
 * inflates or reuses the row, fills it and sets the click handler. RecomendAdapter calls the same
 * method for its rows. The list passed in is kept as is, so addDatas grows the caller's list too.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.ChannelsBean;
import com.renlenor.xianji.mvp.Impl.RecoresImpl;

import java.util.List;

import utils.INetWorkCallBack;

/**
 * 贷款渠道列表：点一行先把渠道id报给服务器记一次访问，再打开渠道页面。
 */
public class ChannelAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChannelsBean.BodyBean.DataBean> mDatas;

    public ChannelAdapter(Context context, List<ChannelsBean.BodyBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void addDatas(List<ChannelsBean.BodyBean.DataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /** 记录一次渠道访问并打开渠道页 */
    private static void openChannel(Context context, String channelId, String channelUrl) {
        // The report is fire-and-forget: all three callbacks are empty, so a failure or missing
        // network is ignored and the page opens anyway.
        new RecoresImpl().postRecores(context, new INetWorkCallBack() {
            @Override
            public void noNetWork() {
            }

            @Override
            public <T> void onSuccess(T result, Class clazz) {
            }

            @Override
            public void onError(int status, String msg, Class clazz, String tag) {
            }
        }, channelId);
        // The page is started right after the request is sent, without waiting for its result.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(MyWebViewActivity.WEB_URL, channelUrl);
        context.startActivity(intent);
    }

    /** 渠道行：图标、名称、简介，点击打开渠道；推荐页的列表也用它 */
    static View bindChannel(final Context context, View convertView, ViewGroup parent, String logo, String name, String desc,
                            final String channelId, final String channelUrl) {
        // A recycled row already holds the inflated layout and is only refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        }
        Glide.with(context).load(logo).into((ImageView) convertView.findViewById(R.id.iv_logo));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(desc);
        // The listener is set again on every bind, so a recycled row opens the channel of its
        // current position, not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannel(context, channelId, channelUrl);
            }
        });
        return convertView;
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
        // The id is just the position; addDatas only appends, so existing rows keep their ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelsBean.BodyBean.DataBean bean = mDatas.get(position);
        return bindChannel(context, convertView, parent, bean.getChannelLogo(), bean.getChannelName(), bean.getChannelDesc(),
                bean.getChannelId(), bean.getChannelUrl());
    }
}
