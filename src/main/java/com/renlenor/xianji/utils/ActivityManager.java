/*
 * Keeps a process-wide static list of activities so they can be finished one at a time or all at
 * once.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity（ParentActivity / ParentFragmentActivity 在 onCreate 中登记），用于统一关闭
 */
public class ActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移出记录，尚未结束的一并 finish
     */
    public static void finish(Activity activity) {
        activities.remove(activity);
        // An activity that is already finishing is only dropped from the list, so finish is not
        // called on it twice.
        if (!activity.isFinishing()) activity.finish();
    }

    /**
     * 关闭全部记录的 Activity；containMain 为 false 时保留首页 MainActivity
     */
    public static void finishAllContainMain(boolean containMain) {
        // The loop walks over a copy because it removes from the live list; removing while
        // iterating the original would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matching uses the simple class name only, so any class named MainActivity in any
            // package is kept when containMain is false.
            if (containMain || !"MainActivity".equals(activity.getClass().getSimpleName())) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
