// Stands in for TongDun's FMAgent (device fingerprint): the "black box" is this device's facts as Base64 JSON plus their SHA-256.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import cn.tongdun.android.shell.exception.FMException;
import cn.tongdun.android.shell.inter.FMCallback;

import org.json.JSONObject;

import java.security.MessageDigest;

public class FMAgent {
    public static final String ENV_SANDBOX = "sandbox";
    public static final String ENV_PRODUCTION = "production";
    private static String env;

    public static void initWithCallback(Context context, String environment, final FMCallback callback) throws FMException {
        if (!ENV_SANDBOX.equals(environment) && !ENV_PRODUCTION.equals(environment))
            throw new FMException("unknown environment: " + environment);
        env = environment;
        final String blackBox = onEvent(context);
        if (callback != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(blackBox);
            }
        });
    }

    /** The black box to send with a business event; before init it is marked "uninitialized". */
    public static String onEvent(Context context) {
        try {
            JSONObject facts = new JSONObject()
                    .put("env", env == null ? "uninitialized" : env)
                    .put("package", context.getPackageName())
                    .put("androidId", String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)))
                    .put("brand", Build.BRAND).put("model", Build.MODEL).put("sdk", Build.VERSION.SDK_INT)
                    .put("fingerprint", Build.FINGERPRINT).put("time", System.currentTimeMillis());
            byte[] bytes = facts.toString().getBytes("UTF-8");
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP) + "." + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
