/*
 * Declares getWorkInfo for one user, spelled userID here rather than userId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IWorkInfoBiz {
    void getWorkInfo(Context context, INetWorkCallBack iNetWorkCallBack, String userID);
}
