/*
 * Declares a paged per-user request; its size is named pageSize and the mode comes after the
 * userId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface ISharePersonsBiz {
    void getSharePersons(Context context, INetWorkCallBack callBack, String page, String pageSize, String userId, OkhttpUtil.GetUrlMode mode, String args);
}
