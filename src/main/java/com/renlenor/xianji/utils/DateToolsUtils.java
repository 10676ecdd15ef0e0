/*
 * Parses a yyyy-MM-dd date and moves it by whole calendar days in the default time zone, returning
 * epoch milliseconds.
 */
package com.renlenor.xianji.utils;

import java.util.Calendar;

import utils.DateUtil;

/**
 * 日期计算
 */
public class DateToolsUtils {
    /**
     * date（yyyy-MM-dd，其后的时间部分忽略）当天零点再加 day 天的毫秒时间
     */
    public static long getBeginTime(String date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parse(date, "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }
}
