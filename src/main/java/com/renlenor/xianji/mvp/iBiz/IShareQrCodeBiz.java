/*
 * Declares one call taking a parmas string and an args string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IShareQrCodeBiz {
    void getShareQrCodeUrl(Context context, INetWorkCallBack callBack, String parmas, String args);
}
