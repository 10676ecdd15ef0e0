/*
 * Declares getIndexDatas, which needs only the context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IStartUpBiz {
    void getIndexDatas(Context context, INetWorkCallBack iNetWorkCallBack);
}
