/*
 * Two outcomes: onSuccess gets the user reply, and onError carries nothing.
 */
package com.renlenor.xianji.listeners;

import com.renlenor.xianji.bean.UserBean;

/**
 * 登录状态校验（GetUser）结果
 */
public interface ICertificationListener {
    void onSuccess(UserBean userBean);

    void onError();
}
