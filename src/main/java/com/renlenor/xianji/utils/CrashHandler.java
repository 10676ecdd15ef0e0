/*
 * Logs uncaught exceptions and writes each stack trace to its own file under the crash directory.
 * init must run first: it sets crashDir and installs this object as the default handler, keeping
 * the one it replaces. Each crash is logged, written to a file, and then passed on to the saved
 * handler, if any.
 */
package com.renlenor.xianji.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把堆栈写入应用目录 crash/ 下的日志文件，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so every getInstance call returns this one object.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Set on every init call, so the latest context decides the directory.
        crashDir = new File(context.getFilesDir(), "crash");
        // 重复 init 时不能把自己当成默认处理器，否则会循环调用
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // The earlier handler is kept so it still runs after the log is written.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), ex);
        // Names have one-second precision, so two crashes in the same second write to the same
        // file, and FileWriter without append replaces the earlier one.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        // The result of mkdirs is ignored; if the directory is missing, FileWriter throws and the
        // catch below logs the failure.
        crashDir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + name + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "write log failed", e);
        }
        // When no handler was installed before init, nothing more runs here after the log is
        // written.
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
    }
}
