/*
 * Guards the draw-over-other-apps permission through one shared instance. When the permission is
 * already held the listener fires at once. Otherwise a confirm popup is shown, and its open button
 * starts the system overlay settings with request code 1234; in that case this class never calls
 * the listener.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * 悬浮窗权限：已授权直接回调；未授权时弹窗引导到系统设置页，返回后由页面的 onActivityResult 再次检查
 */
public class PhoneRoomWindowManager {
    private static final int REQUEST_WINDOW = 1234;
    private static final PhoneRoomWindowManager INSTANCE = new PhoneRoomWindowManager();

    public static PhoneRoomWindowManager getIntenstance() {
        return INSTANCE;
    }

    public void isGetWindowPermission(String message, final Activity activity, OnWindowPermissionResultListener listener) {
        if (checkPermission(activity)) {
            listener.onWindowPermissionSuccessful();
            return;
        }
        new PopupWindowManager(activity).showIsOpenPremissWindow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), REQUEST_WINDOW);
            }
        }, message);
    }

    public boolean checkPermission(Activity activity) {
        // Before Android 6.0 the overlay permission is granted at install, so the check passes
        // without asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    public interface OnWindowPermissionResultListener {
        void onWindowPermissionSuccessful();
    }
}
