// Stands in for Umeng share's UMShareAPI: reports the result of the share that went out to the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    static final int REQUEST_SHARE = 10103;
    private static UMShareAPI instance;
    private SHARE_MEDIA pending;
    private UMShareListener pendingListener;

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    void start(Activity activity, SHARE_MEDIA platform, Intent intent, UMShareListener listener) {
        pending = platform;
        pendingListener = listener;
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pending == null) return;
        SHARE_MEDIA platform = pending;
        UMShareListener listener = pendingListener;
        pending = null;
        pendingListener = null;
        if (listener == null) return;
        if (resultCode == Activity.RESULT_OK) listener.onResult(platform);
        else listener.onCancel(platform);
    }
}
