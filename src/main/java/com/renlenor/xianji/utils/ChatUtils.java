/*
 * Opens the customer service chat page of the KFAPIs SDK for a fixed workgroup, using the context
 * given to getInstance.
 */
package com.renlenor.xianji.utils;

import android.content.Context;

import com.zaltetro.lib.interfaces.KFAPIs;

/**
 * 在线客服入口：打开客服 SDK 的会话页（HApplication 已以访客身份登录客服）
 */
public class ChatUtils {
    /**
     * 客服工作组
     */
    private static final String WORKGROUP = "xianji";
    private final Context context;

    private ChatUtils(Context context) {
        this.context = context;
    }

    public static ChatUtils getInstance(Context context) {
        // Not a singleton: each call builds a new object, and nothing keeps the context beyond
        // that object.
        return new ChatUtils(context);
    }

    public void startH5Chat() {
        // Passes the fixed workgroup and a fixed display string to the SDK.
        KFAPIs.startChat(context, WORKGROUP, "在线客服");
    }
}
