package utils;

import android.content.Context;

/**
 * Reports a failed network call or reply parse to the log.
 */
public class exceptionUtil {
    public static void netWork(Context context, Class clazz, ICallBack back, Exception e) {
        LogUtil.e("network: " + e, clazz == null ? (context == null ? exceptionUtil.class : context.getClass()) : clazz);
    }
}
