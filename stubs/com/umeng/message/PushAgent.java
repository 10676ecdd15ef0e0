// Stands in for Umeng's PushAgent: register() makes up this install's device token; a clicked notification goes to the set click handler.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.security.MessageDigest;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /** The token is made once per install (44 hex digits, like Umeng's) and kept in preferences. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        String failure = null;
        if (token == null) try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((context.getPackageName() + UUID.randomUUID()).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 22; i++) sb.append(String.format("%02x", d[i]));
            prefs.edit().putString("device_token", token = sb.toString()).apply();
        } catch (Exception e) {
            failure = e.toString();
        }
        final String result = token, error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onSuccess(result);
                else callback.onFailure("-1", error);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    /** What the push service does when the user taps a notification of this message. */
    public void onNotificationClicked(UMessage msg) { clickHandler.handleMessage(context, msg); }
}
