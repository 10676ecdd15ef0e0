/*
 * Static switches gate each log call. A message is written only when the master switch all and its
 * own switch (log, urlLog or urlDateLog) are both on, and all four start on. getErrorString maps
 * an error code to a string resource by name. fromNetWorkErrorStatus parses a status reply, logs
 * it and hands it to an ICallBack on the UI thread through TaskExecutor.
 */
package utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Logging switched on and off by the app, and the routing of a status reply ({code, msg[, body]}) to its callbacks.
 */
public class LogUtil {
    /**
     * Shared by all callers; setAllStatus(false) silences every method below whatever the other
     * three hold.
     */
    private static boolean all = true, log = true, urlLog = true, urlDateLog = true;

    public static void setAllStatus(boolean status) {
        all = status;
    }

    public static void setLog(boolean status) {
        log = status;
    }

    public static void setUrlLog(boolean status) {
        urlLog = status;
    }

    public static void setUrlDateLog(boolean status) {
        urlDateLog = status;
    }

    /**
     * A Class gives its simple name as the tag; anything else gives String.valueOf, so a null
     * where gives the tag "null".
     */
    private static String tag(Object where) {
        return where instanceof Class ? ((Class) where).getSimpleName() : String.valueOf(where);
    }

    public static void e(String msg, Object where) {
        if (all && log) Log.e(tag(where), String.valueOf(msg));
    }

    public static void d(String msg, Object where) {
        if (all && log) Log.d(tag(where), String.valueOf(msg));
    }

    public static void i(String msg, Object where) {
        if (all && log) Log.i(tag(where), String.valueOf(msg));
    }

    public static void fromNetWorkUrl(String url, Object where) {
        if (all && urlLog) Log.i(tag(where), "url: " + url);
    }

    public static void fromNetWorkUrlDate(String data, Object where) {
        if (all && urlDateLog) Log.i(tag(where), "data: " + data);
    }

    /** The text of a network error code (strings nw_error_CODE), or the general one. */
    public static String getErrorString(Context context, int code) {
        // Looks the string up by name, so code 404 looks for nw_error_404; getIdentifier returns 0
        // when there is no such resource.
        int id = context.getResources().getIdentifier("nw_error_" + code, "string", context.getPackageName());
        // Falls back to nw_error_0, and if that is missing too, the code itself is returned as
        // text, e.g. "404".
        if (id == 0) id = context.getResources().getIdentifier("nw_error_0", "string", context.getPackageName());
        return id == 0 ? String.valueOf(code) : context.getString(id);
    }

    /**
     * A status reply reaches both onError forms on the UI thread: (code, msg) and (code, body as text or "", msg).
     */
    public static void fromNetWorkErrorStatus(Context context, final Class clazz, final ICallBack back, String code,
                                              String url, String netWorkData, final String tag) {
        int c;
        try {
            // A code that is not a number, such as "abc" or "", is treated as 500.
            c = Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            c = 500;
        }
        final int status = c;
        String msg = "", body = "";
        try {
            // A reply that is not a JSON object leaves msg and body as ""; a missing msg key also
            // gives "", and a missing or JSON-null body gives "" rather than "null".
            JSONObject json = new JSONObject(netWorkData);
            msg = json.optString("msg");
            Object b = json.opt("body");
            body = b == null || b == JSONObject.NULL ? "" : b.toString();
        } catch (Exception ignored) {
        }
        e("status " + code + " from " + url + ": " + msg, clazz);
        final String message = msg, data = body;
        // Both calls run in one posted task, so each callback sees the short form straight before
        // the long one.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                back.onError(status, message, clazz, tag);
                back.onError(status, data, message, clazz, tag);
            }
        });
    }
}
