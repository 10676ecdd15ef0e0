/*
 * Lists feedback problem types and keeps a single selected index. setChecked replaces the
 * selection and redraws, and getCheckedKey turns the index into the chosen type's key.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.ChooseSelectBean;

import java.util.List;

/**
 * 反馈的问题类型，单选。
 */
public class LittleReportAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChooseSelectBean.BodyBean> mDatas;
    /**
     * -1 means nothing is selected.
     */
    private int checked = -1;

    public LittleReportAdapter(Context context, List<ChooseSelectBean.BodyBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setChecked(int position) {
        // Selecting the same row again keeps it selected; there is no toggle back to none.
        checked = position;
        notifyDataSetChanged();
    }

    /** 选中类型的key，未选时为空串 */
    public String getCheckedKey() {
        // Reads the list at call time, so the stored index must still be valid if the list changed
        // after the selection.
        return checked < 0 ? "" : mDatas.get(checked).getKey();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_little_report, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mDatas.get(position).getValue());
        // A selected row gets white text on blue and the others grey text on light grey; both are
        // set on every bind so a recycled row drops an earlier highlight.
        tvName.setTextColor(position == checked ? 0xffffffff : 0xff666666);
        tvName.setBackgroundColor(position == checked ? 0xff3a8ee6 : 0xffeeeeee);
        return convertView;
    }
}
