/*
 * Writes a debug-level log line under one fixed tag.
 */
package com.lorritor.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("lorritor", msg);
    }
}
