/*
 * Declares one post sending a picUrl with beIdcard, orderID, riskTag and userId, plus an ars
 * string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISubmitLivingBiz {
    void postLivingImg(Context context, INetWorkCallBack callBack, String beIdcard, String orderID, String userId, String ars, String picUrl, String riskTag);
}
