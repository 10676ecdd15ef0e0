/*
 * Renders each bank card with its logo, name, a masked number and a background gradient parsed
 * from the card's colour string.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.BankCardInfoListBean;

import java.util.List;

/**
 * 我的银行卡：每张卡一块卡片，底色取卡的backgroundColour（“#rrggbb|#rrggbb”为左右渐变），卡号只显示后四位。
 */
public class MyBankListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BankCardInfoListBean.BodyBean> mDatas;

    public MyBankListAdapter(Context context, List<BankCardInfoListBean.BodyBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public BankCardInfoListBean.BodyBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank_card, parent, false);
        }
        BankCardInfoListBean.BodyBean bean = mDatas.get(position);
        // Uses Universal Image Loader's shared instance, which must be initialised before the list
        // is drawn.
        ImageLoader.getInstance().displayImage(bean.getBankLogo(), (ImageView) convertView.findViewById(R.id.iv_bank_logo));
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(bean.getBankName());
        // Example: "6222021234" shows "**** **** **** 1234"; a number of four digits or fewer is
        // shown whole after the stars.
        String no = bean.getAccountNo();
        ((TextView) convertView.findViewById(R.id.tv_bank_number)).setText("**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
        View card = convertView.findViewById(R.id.rl_bank_card_bg);
        try {
            // The bar is wrapped in a character class because split takes a regex, in which a bare
            // | would match the empty string.
            String[] parts = bean.getBackgroundColour().split("[|]");
            // There are at least two stops: "#ff0000" alone becomes {red, red}, a flat fill drawn
            // through the same gradient, while "#ff0000|#0000ff" fades from red to blue left to
            // right.
            int[] colors = new int[Math.max(2, parts.length)];
            for (int i = 0; i < colors.length; i++) colors[i] = Color.parseColor(parts[Math.min(i, parts.length - 1)]);
            card.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        } catch (RuntimeException e) {
            card.setBackgroundColor(0xff3a8ee6);
        }
        return convertView;
    }
}
