/*
 * Declares the per-user info request that GetMyInfoImpl makes.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IGetMyInfoBiz {
    void getMyInfos(Context context, INetWorkCallBack callBack, String userId);
}
