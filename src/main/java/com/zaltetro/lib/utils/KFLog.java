package com.zaltetro.lib.utils;

import android.util.Log;

import com.zaltetro.lib.interfaces.KFAPIs;

/**
 * SDK log, written only while KFAPIs.DEBUG is on.
 */
public class KFLog {

    public static void d(String msg) {
        if (KFAPIs.DEBUG) {
            Log.d("zaltetro", msg);
        }
    }
}
