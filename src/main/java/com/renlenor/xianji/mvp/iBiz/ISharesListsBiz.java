/*
 * Declares two per-user tagged requests; getShareWebView differs from getShareLists only in adding
 * an actId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISharesListsBiz {
    void getShareLists(Context context, INetWorkCallBack netWork, String userId, String tag);
    void getShareWebView(Context context, INetWorkCallBack netWork, String userId, String tag, String actId);
}
