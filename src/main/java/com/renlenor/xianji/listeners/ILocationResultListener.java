/*
 * onSuccessful delivers one location result; onError passes no detail at all.
 */
package com.renlenor.xianji.listeners;

import com.renlenor.xianji.bean.GetMapInfoBean;

/**
 * 单次定位结果
 */
public interface ILocationResultListener {
    void onSuccessful(GetMapInfoBean bean);

    void onError();
}
