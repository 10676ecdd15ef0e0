/*
 * Keeps the picked image paths for a grid, with a trailing empty string that stands for the add
 * cell. addDatas inserts before that entry, and getView draws the last position as the add icon.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈页的图片格子：已选图片的本地路径在前，最后一格是“添加”按钮（数据里以空串占位）。
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never empty: the placeholder is added in the constructor and after that only insertions
     * happen.
     */
    private final List<String> mDatas = new ArrayList<>();

    public ImageAdapter(Context context) {
        this.context = context;
        mDatas.add("");
    }

    /** 在“添加”格之前加入一张图片 */
    public void addDatas(String path) {
        // Example: ["a", ""] plus "b" becomes ["a", "b", ""], so the add cell stays last.
        mDatas.add(mDatas.size() - 1, path);
        notifyDataSetChanged();
    }

    /**
     * Includes the trailing empty string, so callers that want only images must skip the last
     * entry.
     */
    public List<String> getmDatas() {
        return mDatas;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_image, parent, false);
        }
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
        if (position == mDatas.size() - 1) {
            // Cancels any load still pending on a recycled image view, so a late image does not
            // replace the add icon.
            Glide.clear(ivImage);
            ivImage.setImageResource(R.drawable.icon_add);
        } else {
            // Each entry is read as a local file path.
            Glide.with(context).load(new File(mDatas.get(position))).centerCrop().into(ivImage);
        }
        return convertView;
    }
}
