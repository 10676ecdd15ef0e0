package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects (as JSON, one per class) and flags in the app's shared preferences.
 */
public class MySharedData {
    private static final String NAME = "MySharedData";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putAllDate(Context context, Object object) {
        prefs(context).edit().putString(object.getClass().getName(), GSON.toJson(object)).apply();
    }

    /** The stored object of this one's class, or this one when none is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T getAllDate(Context context, T object) {
        String json = prefs(context).getString(object.getClass().getName(), null);
        return json == null ? object : (T) GSON.fromJson(json, object.getClass());
    }

    public static void sharedata_WriteBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean sharedata_ReadBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
