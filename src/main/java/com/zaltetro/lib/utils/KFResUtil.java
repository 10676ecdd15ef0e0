package com.zaltetro.lib.utils;

import android.content.Context;

/**
 * Looks the SDK's resources up by name in the host app's package, so the SDK needs no R class of
 * its own. A name that is not there gives 0.
 */
public class KFResUtil {

    private final Context context;

    private KFResUtil(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static KFResUtil getResofR(Context context) {
        return new KFResUtil(context);
    }

    private int get(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getLayout(String name) {
        return get(name, "layout");
    }

    public int getId(String name) {
        return get(name, "id");
    }

    public int getString(String name) {
        return get(name, "string");
    }

    public int getDrawable(String name) {
        return get(name, "drawable");
    }
}
