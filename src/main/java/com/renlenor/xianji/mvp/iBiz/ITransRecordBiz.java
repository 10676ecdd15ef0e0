/*
 * Declares a paged record request in two overloads, the second adding a list string, and a detail
 * request for one transId by type and userId; every call takes a tag and a mode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface ITransRecordBiz {
    void getTransRecord(Context context, INetWorkCallBack iNetWorkCallBack, String page, String size, String tag, OkhttpUtil.GetUrlMode mode);
    void getTransDetail(Context context, INetWorkCallBack iNetWorkCallBack, String transId, String type, String userId, String tag, OkhttpUtil.GetUrlMode mode);
    void getTransRecord(Context context, INetWorkCallBack iNetWorkCallBack, String page, String size, String tag, OkhttpUtil.GetUrlMode mode, String list);
}
