package com.renlenor.xianji.listeners;

/**
 * 权限申请结果回调，PermissionManager 调用
 */
public interface IPermissionCallBackListener {
    void onPermissionSuccessful(int requestCode);

    /**
     * @return true 表示调用方自行处理拒绝，false 时 PermissionManager 引导去设置页
     */
    boolean onPermissionError(int requestCode);
}
