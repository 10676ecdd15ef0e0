/*
 * Base for fragment-hosting activities that implements the same view callbacks. onCreate sets
 * context, builds the plain loading dialog, registers with ActivityManager and creates the
 * PermissionManager. Resume and permission results are forwarded to that manager, errors become
 * long toasts, and updateApps shows a static, shared update dialog whose download waits for the
 * storage permission.
 */
package com.renlenor.xianji;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import bean.UpdateVisionBean;

import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.PermissionManager;
import com.renlenor.xianji.mvp.view.IParentView;
import com.renlenor.xianji.utils.ActivityManager;
import com.renlenor.xianji.utils.MyLoadingDialog;
import com.renlenor.xianji.utils.UpdateUtils;

import view.FinalToast;
import view.GetProgressDialog;

public abstract class ParentFragmentActivity extends FragmentActivity implements IParentView {
    Context context;
    Dialog dialog;
    private Dialog dialogStr;
    public static Dialog updateDialog;
    PermissionManager permissionManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        dialog = GetProgressDialog.getProgressDialog(context);
        // Unlike ParentActivity, there is no matching ActivityManager.finish call in this class.
        ActivityManager.add(this);
        // onResume and onRequestPermissionsResult use this without a null check, so subclasses
        // must call super.onCreate.
        permissionManager = new PermissionManager(context);

    }

    @Override
    public void showLoading() {
        // Only when not showing does a fresh dialog replace the old one.
        if (dialog != null&&!dialog.isShowing()) {
            dialog = GetProgressDialog.getProgressDialog(context);
            dialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Has no null, empty or showing check; each call builds and shows a new dialog stored in
        // dialogStr.
        dialogStr = MyLoadingDialog.getProgressDialog(context, msg);
        dialogStr.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.cancel();
        if(dialogStr!=null&&dialogStr.isShowing())
            dialogStr.cancel();
    }

    @Override
    public void noNetWork() {
        // The spinner is hidden before the error toast.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the storage request made in updateApps gets its success callback.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionManager.onResume();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateApps(UpdateVisionBean updateVisionBean) {
        UpdateUtils updateUtils = new UpdateUtils(context);
        updateDialog = GetProgressDialog.getUpDialog(context, R.layout.layout_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null URL stops with a toast; any other value, including an empty string, goes
                // on to the permission request.
                if (updateVisionBean.getBody().getAppUrl() == null) {
                    Toast.makeText(context, "下载地址为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The download and the dismissal of the dialog happen only in the success
                // callback.
                permissionManager.requestPermission(31, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                    @Override
                    public void onPermissionSuccessful(int requestCode) {
                        updateUtils.downFile(updateVisionBean.getBody().getAppUrl());
                        if (updateDialog != null &&
                                updateDialog.isShowing())
                            updateDialog.dismiss();
                    }
                });
            }
        });

        // Shown only if not already visible; this class never dismisses it on destroy.
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }
}
