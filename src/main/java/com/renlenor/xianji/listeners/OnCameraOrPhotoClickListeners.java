/*
 * Two callbacks with no arguments, one for each choice in the picker.
 */
package com.renlenor.xianji.listeners;

/**
 * 拍照 / 相册 选择弹窗
 */
public interface OnCameraOrPhotoClickListeners {
    void setOnCameraClick();

    void setOnPhotoClick();
}
