/*
 * Handles runtime permission requests for an Activity and passes the outcome to an
 * IPermissionCallBack. requestPermission saves the request code, the permissions and the callback.
 * On API 23 and later it reports success at once if everything is already granted; otherwise it
 * asks the system only for the missing permissions. Below API 23 it reports success straight away.
 * The host Activity must pass its onRequestPermissionsResult on to this class. If any permission
 * is denied and the callback's onPermissionError returns false, as it does by default in
 * IPermissionCallBack, an app settings screen is opened and a toast is shown. The context must be
 * an Activity, because requests and settings launches cast it.
 */
package com.renlenor.xianji.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.renlenor.xianji.R;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:<p>权限申请，自行封装业务逻辑</p>
 **/
public class PermissionManager {

    /**
     * Overwritten by each requestPermission call; it is used to match results and also as the
     * request code for the settings screens.
     */
    private int requestCode = 1;
    private Context context;
    public static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Saved so that requestPermissions can later work out which of them are still missing.
     */
    String[] permissions;
    IPermissionCallBack iPermissionCallBack;

    /***
     * @Description:<p>第一步必须先实例化PermissionManager</p>
     * eg: PermissionManager permissionManager = new PermissionManager(this);
     * ****/
    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * 调用权限
     */
    public void requestPermission(int requestCode, String[] permissions, IPermissionCallBack iPermissionCallBack) {
        this.requestCode = requestCode;
        this.iPermissionCallBack = iPermissionCallBack;
        this.permissions = permissions;
        // API 23 is where runtime permissions start; below it, permissions listed by the app are
        // granted at install, so success is reported directly.
        if (getSysCurrentVision() >= 23) {
            if (permissionSet(permissions)) {
                if (iPermissionCallBack != null) {
                    iPermissionCallBack.onPermissionSuccessful(requestCode);
                }
                return;
            } else {
                requestPermissions();//请求权限
            }
        } else {
            if (iPermissionCallBack != null) {
                iPermissionCallBack.onPermissionSuccessful(requestCode);
            }
        }
    }

    /**
     * 获取未获取到的权限
     */
    public String[] getNOPermissions(String[] permissions) {
        String[] strings = null;
        List<String> stringList = new ArrayList<>();
        for (String p : permissions) {
            // checkSelfPermission on Context exists only from API 23; within requestPermission
            // this is reached only after that SDK check.
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                stringList.add(p);
            }
        }
        // Copies the denied permissions to an array, keeping their order; if all are granted the
        // array is empty.
        strings = new String[stringList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = stringList.get(i);
        }
        return strings;
    }

    /**
     * 获取当前sdk版本
     */
    public int getSysCurrentVision() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 判断是否已设置权限
     */
    public boolean permissionSet(String[] permissions) {
        // True only when no permission is missing; an empty input array counts as all granted.
        if (getNOPermissions(permissions).length > 0) {
            return false;
        }
        return true;
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings() {
        // Tries three vendor security-center packages in turn, and the first one installed is
        // launched for result with requestCode.
        try {
            Intent intent = null;
            intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
            if (intent != null) {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
            intent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
            if (intent != null) {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
            intent = context.getPackageManager().getLaunchIntentForPackage("com.miui.securitycenter");
            if (intent != null) {
                // For the third package, the launch intent's action and component are replaced so
                // that it opens the per-app permission editor for this package.
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
                intent.putExtra("extra_pkgname", ContextUtil.getPackageName());
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 this opens the system app-details screen using a package URI; older releases
        // use the InstalledAppDetails activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    ContextUtil.getPackageName());
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 获取权限
     */
    public void requestPermissions() {
        // Only the permissions that are not yet granted are requested, under the saved request
        // code.
        ActivityCompat.requestPermissions((Activity) context, getNOPermissions(permissions), this.requestCode);
    }

    /***
     * @Description:<p>请在对应Activity中实现onRequestPermissionsResult回调</p>
     * @description:<p>onRequestPermissionsResult回调中必须传入requestPermissionCode</p>
     * ***/
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so several managers with distinct codes can
        // share one Activity callback.
        if (this.requestCode == requestCode) {
            // An empty result array, which can happen when a request is interrupted, leads to no
            // callback at all.
            if(grantResults.length>0) {
                for (int i : grantResults) {
                    // The first denial ends the check. For example, {GRANTED, DENIED} calls
                    // onPermissionError at the second entry and returns before
                    // onPermissionSuccessful.
                    if (PackageManager.PERMISSION_GRANTED != i) {
                        if (iPermissionCallBack != null) {
                            // A true return means the caller has handled the denial itself, so
                            // settings are not opened and no toast is shown.
                            if (!iPermissionCallBack.onPermissionError(this.requestCode)) {
                                startAppSettings();
                                Toast.makeText(context, context.getResources().getString(R.string.setting_to_open_permissions), Toast.LENGTH_LONG).show();
                            }
                        }
                        return;
                    }
                }
                if (iPermissionCallBack != null) {
                    iPermissionCallBack.onPermissionSuccessful(requestCode);
                }
            }
        }
    }

    public void onResume() {
        if (permissions != null && permissions.length > 0) {

        }
    }
}
