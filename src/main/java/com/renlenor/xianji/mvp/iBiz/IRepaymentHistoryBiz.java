/*
 * Declares a per-user history request; unlike most calls here, the tag comes before the
 * GetUrlMode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IRepaymentHistoryBiz {
    void getRepaymentHistory(Context context, INetWorkCallBack netWork, String userId, String tag, OkhttpUtil.GetUrlMode mode);
}
