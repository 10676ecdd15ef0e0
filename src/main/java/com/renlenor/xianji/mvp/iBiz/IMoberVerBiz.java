/*
 * Declares one per-user call taking jhVer and a tag, with the mode picked by the caller.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IMoberVerBiz {
    void toMoberVer(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String userId, String tag);
}
