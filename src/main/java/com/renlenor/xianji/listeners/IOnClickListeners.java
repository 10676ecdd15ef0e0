/*
 * Two callbacks, one per dialog button, and neither takes an argument.
 */
package com.renlenor.xianji.listeners;

/**
 * 挽留弹窗的两个按钮：确认离开 / 继续填写
 */
public interface IOnClickListeners {
    void onClickComfirm();

    void onClickTryAlgin();
}
