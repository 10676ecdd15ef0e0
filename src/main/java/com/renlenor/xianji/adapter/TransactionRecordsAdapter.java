/*
 * Feeds a list of transaction rows and grows it page by page through addDatas, which appends and
 * redraws. Each getView call reuses or inflates a row, picks the money colour from the type code,
 * and sets a click listener that opens the details screen with the transaction id and type as
 * extras.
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
import com.renlenor.xianji.activity.users.TransactionDetailsActivity;
import com.renlenor.xianji.bean.TransRecodeBean;

import java.util.Arrays;
import java.util.List;

/**
 * 交易记录：类型、时间、金额（服务器带正负号；收入类型1/3/5/6标红）和状态；点一行打开该笔交易的详情。
 */
public class TransactionRecordsAdapter extends BaseAdapter {
    /**
     * Type codes counted as income. contains uses equals, so type "3" matches, while null or any
     * other code, such as "2", gets the grey colour.
     */
    private static final List<String> INCOME = Arrays.asList("1", "3", "5", "6");
    private final Context context;
    private final List<TransRecodeBean.BodyBean.DataBean> mDatas;

    public TransactionRecordsAdapter(Context context, List<TransRecodeBean.BodyBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the same list the adapter reads, so the caller's list grows too; datas must not
     * be null.
     */
    public void addDatas(List<TransRecodeBean.BodyBean.DataBean> datas) {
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
        // The position is used as the id, so ids are not stable if the list is ever reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction_record, parent, false);
        }
        final TransRecodeBean.BodyBean.DataBean bean = mDatas.get(position);
        boolean income = INCOME.contains(bean.getType());
        ImageView ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
        // Glide.clear cancels any load still pending for this recycled ImageView. Without it, an
        // older row's icon could arrive after the default icon and replace it.
        if (bean.getIconUrl() == null || bean.getIconUrl().isEmpty()) {
            Glide.clear(ivLogo);
            ivLogo.setImageResource(R.drawable.app_icon);
        } else {
            Glide.with(context).load(bean.getIconUrl()).into(ivLogo);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTypeName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
        tvMoney.setText(bean.getAmount());
        // Both colours are ARGB with full alpha: red for income types and dark grey for the rest.
        // The amount text itself is shown unchanged.
        tvMoney.setTextColor(income ? 0xffe64340 : 0xff333333);
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(bean.getStatus());
        // A new listener is set on every bind, so the captured bean belongs to this row and not to
        // the one the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TransactionDetailsActivity.class);
                intent.putExtra(TransactionDetailsActivity.TRANS_ID, bean.getTransId());
                intent.putExtra(TransactionDetailsActivity.TRANS_TYPE, bean.getType());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
