/*
 * Declares one call keyed by a type string, answered through the callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IAppOcrLimitBiz {
    void appOcrLimit(Context context, INetWorkCallBack callBack, String type);
}
