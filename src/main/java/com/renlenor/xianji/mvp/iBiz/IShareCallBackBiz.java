/*
 * Declares one call pairing a shareId with a userId, plus an args string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IShareCallBackBiz {
    void getShareCallBack(Context context, INetWorkCallBack callBack, String shareId, String userId, String args);
}
