package com.zaltetro.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers for the chat screen. Message timestamps are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class KFUtils {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Messages less than this far apart share one timestamp header. */
    private static final long TIME_GAP = 3 * 60 * 1000;

    public static String now() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).parse(time);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether a message at time needs its own timestamp header after one at previousTime. */
    public static boolean showTime(String time, String previousTime) {
        try {
            return Math.abs(parse(time).getTime() - parse(previousTime).getTime()) >= TIME_GAP;
        } catch (Exception e) {
            return true;
        }
    }

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, the full date before. */
    public static CharSequence friendlyTime(String time, Context context) {
        Calendar then = Calendar.getInstance();
        try {
            then.setTime(parse(time));
        } catch (Exception e) {
            return time;
        }
        Calendar today = Calendar.getInstance();
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        String pattern;
        if (today.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (days == 0) {
            pattern = "HH:mm";
        } else if (days == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }

    /** Shows or hides the soft keyboard of the context's window. */
    public static void showSysSoftKeybord(Context context, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            View current = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (current != null) {
                imm.showSoftInput(current, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } else if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Scheme that links in chat messages open through: "kefu://" and the app's package. */
    public static String getUrlScheme(Context context) {
        return "kefu://" + context.getPackageName();
    }
}
