// Stands in for Umeng share's ShareAction: hands the page to the platform's app as an ACTION_SEND intent; the result comes back through UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public SHARE_MEDIA getPlatform() { return platform; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public void share() {
        String key = PlatformConfig.keys.get(platform);
        Intent intent = web == null ? null : web.toIntent().setPackage(platform.packageName);
        String error = key == null || key.isEmpty() ? "未配置" + platform + "的appkey"
                : web == null ? "没有分享内容"
                : intent.resolveActivity(activity.getPackageManager()) == null ? "没有安装应用" : null;
        if (error != null) {
            if (listener != null) listener.onError(platform, new Throwable(error));
            return;
        }
        if (listener != null) listener.onStart(platform);
        UMShareAPI.get(activity).start(activity, platform, intent, listener);
    }
}
