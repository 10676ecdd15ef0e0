/*
 * Declares a paged request with no user; the caller gives page, size and the GetUrlMode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IRecommendBiz {
    void getRecommend(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String page, String size);
}
