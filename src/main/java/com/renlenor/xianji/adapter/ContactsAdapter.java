/*
 * Shows contacts with a letter header wherever the initial changes and tracks which contacts are
 * checked. After each change it reports whether all of them are checked. setChecked and
 * setAllIsChecked both go through changed, which redraws the list and then calls the listener with
 * onAllChecked or onNoAllChecked. getCheckedPhone gathers the checked numbers, and
 * getTouchPosition lets a letter index jump to the first contact with that initial.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.ContactBean;

import java.util.List;
import java.util.Locale;

/**
 * 通讯录列表，按拼音首字母分组；勾选状态记在每个ContactBean上，所以由同一批对象建的搜索列表与全表的勾选是同一份。
 * 点行右侧的勾选框切换该联系人。
 */
public class ContactsAdapter extends BaseAdapter {
    private final Context context;
    private final List<ContactBean> mDatas;
    /**
     * Optional; when it is null, changed only redraws and skips the all-checked test.
     */
    private OnContactsCheckedListener listener;

    public ContactsAdapter(Context context, List<ContactBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public interface OnContactsCheckedListener {
        void onAllChecked();

        void onNoAllChecked();
    }

    public void setOnContactsCheckedListener(OnContactsCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the held list itself, so changes made through it show up here.
     */
    public List<ContactBean> getmDatas() {
        return mDatas;
    }

    public void setAllIsChecked(boolean checked) {
        for (ContactBean bean : mDatas) bean.setChecked(checked);
        changed();
    }

    /** 切换position处联系人的勾选 */
    public void setChecked(int position) {
        ContactBean bean = mDatas.get(position);
        bean.setChecked(!bean.isChecked());
        changed();
    }

    private void changed() {
        notifyDataSetChanged();
        if (listener == null) return;
        // Starts false for an empty list, so having no contacts reports onNoAllChecked rather than
        // all checked.
        boolean all = !mDatas.isEmpty();
        for (ContactBean bean : mDatas) all &= bean.isChecked();
        if (all) listener.onAllChecked();
        else listener.onNoAllChecked();
    }

    /** 已勾选的号码，以英文逗号分隔 */
    public String getCheckedPhone() {
        StringBuilder phones = new StringBuilder();
        for (ContactBean bean : mDatas) {
            // Example: with numbers 111 and 333 checked in that order the result is "111,333"; no
            // comma goes before the first, and nothing checked gives an empty string.
            if (bean.isChecked()) phones.append(phones.length() > 0 ? "," : "").append(bean.getPhoneUnmber());
        }
        return phones.toString();
    }

    /** 首字母为letter的第一个联系人的位置，没有时为-1 */
    public int getTouchPosition(String letter) {
        // A linear scan from the top that returns the first match, so the result is the start of
        // the group only when the list is ordered by initial.
        for (int i = 0; i < mDatas.size(); i++) {
            if (letterOf(mDatas.get(i)).equals(letter)) return i;
        }
        return -1;
    }

    private static String letterOf(ContactBean bean) {
        String pinyin = bean.getPinYinName();
        // Example: "zhang" gives "Z"; "1abc" gives "#" because '1' is outside A..Z; a null or
        // empty pinyin gives "#".
        String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        }
        ContactBean bean = mDatas.get(position);
        String letter = letterOf(bean);
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        tvLetter.setText(letter);
        // The header shows on the first row and wherever the initial differs from the previous
        // row's, so contacts with the same initial share one header only when they are adjacent.
        tvLetter.setVisibility(position == 0 || !letter.equals(letterOf(mDatas.get(position - 1))) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getPhoneName());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getPhoneUnmber());
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        ivCheck.setImageResource(bean.isChecked() ? R.drawable.circle_selected : R.drawable.circle);
        // position is captured per bind and the listener is replaced on each bind, so a recycled
        // row toggles its current contact.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(position);
            }
        });
        return convertView;
    }
}
