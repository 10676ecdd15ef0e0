package com.renlenor.xianji.listeners;

/**
 * @Description:<p>代表用的是实现类</p>
 * eg: IPermissionCallBack iPermissionCallBack = new IPermissionCallBack() {
 ****** @Override
 *****public void onPermissionSuccessful(int requestCode) {
 *****}
 *****@Override
 *****public boolean onPermissionError(int requestCode) {
 *****return false;
 *****}
 ****};
 * ****/

public abstract class IPermissionCallBack implements IPermissionCallBackListener {
    /**
     * Default returns false, so PermissionManager opens app settings and shows a toast on denial.
     */
    @Override
    public boolean onPermissionError(int requestCode) {
        return false;
    }
}
