/*
 * Fragment base that implements the same view callbacks, using the Context passed to onAttach
 * instead of itself. A PermissionManager is created in onAttach, again in onCreate and again in
 * onCreateView when a view already exists, and permission results are forwarded only when it is
 * set. ButterKnife binding happens in onCreateView only for an existing view and is released in
 * onDestroyView. The update dialog is static and shared, and onDestroy clears it only when its
 * owner activity is this fragment's host.
 */
package com.renlenor.xianji;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import bean.UpdateVisionBean;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.PermissionManager;
import com.renlenor.xianji.mvp.view.IParentView;
import com.renlenor.xianji.utils.MyLoadingDialog;
import com.renlenor.xianji.utils.UpdateUtils;

import utils.LogUtil;

import view.FinalToast;
import view.GetProgressDialog;

public abstract class ParentFragment extends Fragment implements IParentView {
    Context context;
    ParentFragment mFragment;
    public static Dialog updateDialog;
    Dialog dialog;
    private Dialog dialogStr;
    PermissionManager permissionManager;
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        // Stored first, because every dialog, toast and PermissionManager below is built from it;
        // it stays null until the fragment is attached.
        this.context = context;
        mFragment = this;
        dialog = GetProgressDialog.getProgressDialog(context);
        permissionManager = new PermissionManager(context);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Replaces the manager made in onAttach with a new one on the same context.
        permissionManager = new PermissionManager(context);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On first creation getView() is still null, so the super result is returned with no
        // binding; binding and a fresh PermissionManager happen only when a view already exists.
        View view = getView();
        if (view == null) { //如果第二次显示，则view不为空
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        unbinder = ButterKnife.bind(this, view);//绑定view,findviewbyid
        permissionManager = new PermissionManager(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder stays null when onCreateView skipped binding.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares the dialog's owner activity with this fragment's host, so a dialog shown from
        // another screen is left in place.
        if (updateDialog != null && getActivity() != null && updateDialog.getOwnerActivity() == getActivity()) {
            if (updateDialog.isShowing())
                updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Replaces the dialog only when it is not showing, so repeated calls while it is visible
        // keep the first one.
        if (dialog != null && !dialog.isShowing()) {
            dialog = GetProgressDialog.getProgressDialog(context);
            dialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Unlike ParentActivity, there is no check on msg; a showing message dialog is dismissed
        // and a new one is always shown.
        if (dialogStr != null && dialogStr.isShowing())
            dialogStr.dismiss();
        dialogStr = MyLoadingDialog.getProgressDialog(context, msg);
        dialogStr.show();
    }


    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if(dialogStr!=null&&dialogStr.isShowing())
            dialogStr.cancel();
    }

    @Override
    public void noNetWork() {
        // Cancels only the plain dialog before the toast; a message dialog from
        // showLoading(String) stays open.
        if (dialog != null && dialog.isShowing())
            dialog.cancel();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void showToast(String msg) {
        // Creates a new toast on each call, with no shared instance.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checked because results could arrive before onAttach has created the manager.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updateApps(UpdateVisionBean updateVisionBean) {
        LogUtil.e("parentFragment-", getClass());
        UpdateUtils updateUtils = new UpdateUtils(context);
        // The URL is read inside the click listener when the user taps, not when the dialog is
        // built.
        updateDialog = GetProgressDialog.getUpDialog(context, R.layout.layout_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateVisionBean.getBody().getAppUrl() == null) {
                    Toast.makeText(context, "下载地址为空", Toast.LENGTH_LONG).show();
                    return;
                }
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

        // Shown only if not already visible; there is no ownership record, and onDestroy relies on
        // the owner activity instead.
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }


}
