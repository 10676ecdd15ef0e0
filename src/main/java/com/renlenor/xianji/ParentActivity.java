/*
 * Base activity that implements the shared view callbacks. On create it registers with
 * ActivityManager, builds a plain loading dialog and a PermissionManager, and then forwards resume
 * and permission-result events to that manager. Loading can use either the plain dialog or one
 * with a message, and hideLoading closes both. Errors and network failures end as a long toast,
 * and that toast reuses a single static Toast. updateApps shows an update dialog kept in a static
 * field shared by every instance, and the download starts only after the storage permission
 * callback reports success.
 */
package com.renlenor.xianji;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bean.UpdateVisionBean;

import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.PermissionManager;
import com.renlenor.xianji.mvp.view.IParentView;
import com.renlenor.xianji.utils.ActivityManager;
import com.renlenor.xianji.utils.MyLoadingDialog;
import com.renlenor.xianji.utils.UpdateUtils;

import utils.LogUtil;

import view.FinalToast;
import view.GetProgressDialog;

public class ParentActivity extends Activity implements IParentView {
    /**
     * Self reference set in onCreate, so anonymous listeners and helpers receive the activity as
     * their context.
     */
    ParentActivity context;
    /**
     * Static, so all ParentActivity instances share one update dialog; ownUpdateDialog records
     * whether this instance is the one that showed it.
     */
    public static Dialog updateDialog;
    private Dialog dialog, dialogStr, ownUpdateDialog;
    /**
     * Static and reused by makeToast, so a new message replaces the text of the current toast
     * instead of queuing another one.
     */
    private static Toast mToast;
    protected int scalSize = 10240;
    public PermissionManager permissionManager;
    private Uri imgUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.add(this);
        // Created up front because showLoading() only acts when this field is non-null.
        dialog = GetProgressDialog.getProgressDialog(context);
        LogUtil.e("ACTIVITY" + context.toString(), getClass());
        // Needs context already set; onResume and onRequestPermissionsResult use it without a null
        // check, so subclasses must call super.onCreate.
        permissionManager = new PermissionManager(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionManager.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that requests made through permissionManager, such as the storage request
        // in updateApps, reach their callbacks.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setHeadName(TextView tv, String headName) {
        tv.setText(headName);
    }

    @Override
    public void showLoading(String msg) {
        // A null or empty message shows nothing; any earlier message dialog is cancelled first, so
        // dialogStr tracks only the latest.
        if (msg != null && !msg.isEmpty()) {
            if (dialogStr != null) dialogStr.cancel();
            dialogStr = MyLoadingDialog.getProgressDialog(context, msg);
            dialogStr.show();
        }
    }

    @Override
    public void showLoading() {
        // Replaces the dialog only when it is not showing, so a second call while it is visible
        // keeps the first dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog = GetProgressDialog.getProgressDialog(context);
            dialog.show();
        }
    }


    @Override
    public void hideLoading() {
        // Each dialog is closed on its own terms; either may be null or already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.cancel();
        if(dialogStr!=null&&dialogStr.isShowing())
            dialogStr.cancel();
    }

    @Override
    public void noNetWork() {
        // The spinner is hidden before the error toast appears.
        hideLoading();
        showError(10004, context.getResources().getString(R.string.nw_error_10004));
    }

    @Override
    public void showError(int status, String message) {
        showToast(message);
    }

    @Override
    public void showNoNetWorkdate() {
        FinalToast.ErrorStrId(context, R.string.nw_error_10002);
    }


    /**
     * Maps a status code to a localized string in the local msg; a code not listed, such as 404,
     * leaves msg as it was passed in.
     */
    public void showDialog(int status, String msg) {
        switch (status) {
            case 200:
                msg = context.getResources().getString(R.string.nw_error_0);
                break;
            case 101:
                msg = context.getResources().getString(R.string.nw_error_101);
                break;
            case 102:
                msg = context.getResources().getString(R.string.nw_error_102);
                break;
            case 103:
                msg = context.getResources().getString(R.string.nw_error_103);
                break;
            case 104:
                msg = context.getResources().getString(R.string.nw_error_104);
                break;
            case 105:
                msg = context.getResources().getString(R.string.nw_error_105);
                break;
            case 106:
                msg = context.getResources().getString(R.string.nw_error_106);
                break;
            case 107:
                msg = context.getResources().getString(R.string.nw_error_107);
                break;
            case 201:
                msg = context.getResources().getString(R.string.nw_error_201);
                break;
            case 202:
                msg = context.getResources().getString(R.string.nw_error_202);
                break;
            case 203:
                msg = context.getResources().getString(R.string.nw_error_203);
                break;
            case 301:
                msg = context.getResources().getString(R.string.nw_error_301);
                break;
            case 302:
                msg = context.getResources().getString(R.string.nw_error_302);
                break;
            case 303:
                msg = context.getResources().getString(R.string.nw_error_303);
                break;
            case 304:
                msg = context.getResources().getString(R.string.nw_error_304);
                break;
            case 500:
                msg = context.getResources().getString(R.string.nw_error_500);
                break;
        }

    }

    public void makeToast(String msg) {
        if (mToast == null) {
            // Built on the application context rather than the activity; later calls only swap the
            // text and reset the duration.
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }


        mToast.show();
    }


    @Override
    public void showToast(String msg) {
        makeToast(msg);
    }

    @Override
    public void updateApps(UpdateVisionBean updateVisionBean) {
        UpdateUtils updateUtils = new UpdateUtils(context);
        // The click listener captures updateUtils and updateVisionBean, so the URL is read when
        // the user taps, not when the dialog is built.
        updateDialog = GetProgressDialog.getUpDialog(context, R.layout.layout_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null URL stops here with a toast; an empty string goes on to the
                // permission request.
                if (updateVisionBean.getBody().getAppUrl() == null) {
                    Toast.makeText(context, "下载地址为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The download runs only inside the success callback; no handler for a denied
                // permission is passed.
                permissionManager.requestPermission(31, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                    @Override
                    public void onPermissionSuccessful(int requestCode) {
                        updateUtils.downFile(updateVisionBean.getBody().getAppUrl());
                        if (updateDialog != null && updateDialog.isShowing())
                            updateDialog.dismiss();
                    }
                });
            }
        });
        // ownUpdateDialog is set only when this instance actually shows the dialog, which marks it
        // as the owner for onDestroy.
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
            ownUpdateDialog = updateDialog;

        }
    }

    @Override
    protected void onDestroy() {
        if(dialog != null) dialog.cancel();
        if(dialogStr != null) dialogStr.cancel();
        // Only the owner clears the shared static dialog, so destroying one activity leaves alone
        // a dialog shown by another.
        if (updateDialog != null && updateDialog == ownUpdateDialog) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the activity leaves ActivityManager last.
        ActivityManager.finish(this);
    }


}
