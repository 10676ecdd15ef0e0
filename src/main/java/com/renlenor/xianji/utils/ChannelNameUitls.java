/*
 * Reads one application meta-data value from the manifest by key and returns it as a string.
 */
package com.renlenor.xianji.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 中 application 的 meta-data（渠道名，如 UMENG_CHANNEL），没有时返回 ""
 */
public class ChannelNameUitls {
    public static String getChannelNameApplication(Context context, String key) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // The value is converted with toString because the manifest can store a value as a
            // number, so a channel "360" read as an Integer still returns "360".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so this fallback only applies if that lookup
            // fails.
            return "";
        }
    }
}
