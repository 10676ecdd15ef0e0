/*
 * Declares the parameterless home page request that HomeInfoImpl makes.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IHomeInfoBiz {
    void getHomeInfo(Context context, INetWorkCallBack callBack);
}
