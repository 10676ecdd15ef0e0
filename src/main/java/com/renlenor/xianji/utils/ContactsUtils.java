/*
 * Reads every phone row from the contacts provider and builds one ContactBean per row, so a person
 * with two numbers yields two beans. Each bean carries the raw name, the number without spaces or
 * hyphens, the upper-cased pinyin of the name, and the first letter of that pinyin, or '#' when it
 * is not A–Z.
 */
package com.renlenor.xianji.utils;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.provider.ContactsContract;

import com.renlenor.xianji.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 读取手机通讯录（姓名、号码），并给出姓名拼音（音节间以空格分隔）及其首字母的 ASCII 码（非字母为 '#'）
 */
public class ContactsUtils {
    public static List<ContactBean> getContact(Context context) {
        List<ContactBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) return list;
        // "Han-Latin" turns Chinese characters into pinyin, and "Latin-ASCII" then removes tone
        // marks; for example, 张三 becomes "zhang san" and then "ZHANG SAN" after upper-casing.
        // android.icu needs API level 24 or higher.
        Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        try {
            while (cursor.moveToNext()) {
                // A null name becomes "", and the column is read a second time when it is not
                // null.
                String name = cursor.getString(0) == null ? "" : cursor.getString(0);
                // Spaces and hyphens are removed: "138 0013-8000" becomes "13800138000".
                String number = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", "");
                String pinyin = toPinyin.transliterate(name).toUpperCase(Locale.CHINESE);
                // An empty name has no first letter, so it falls to '#'.
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                ContactBean bean = new ContactBean();
                bean.setPhoneName(name);
                bean.setPhoneUnmber(number);
                bean.setPinYinName(pinyin);
                // Only A–Z keeps its letter, so a name starting with a digit or symbol, such as
                // "1号", gets '#'.
                bean.setAscii(first >= 'A' && first <= 'Z' ? first : '#');
                list.add(bean);
            }
        } finally {
            // The cursor is closed even if building a bean throws.
            cursor.close();
        }
        return list;
    }
}
