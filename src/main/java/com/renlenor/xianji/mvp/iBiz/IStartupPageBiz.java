/*
 * Declares startupPage, which needs only the context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IStartupPageBiz {
    void startupPage(Context context, INetWorkCallBack callBack);
}
