/*
 * Declares a lookup by bankId, tagged so a shared callback can route its reply.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IBankSelectBiz {
    void getBankSelect(Context context, INetWorkCallBack callBack, String bankId, String tag);
}
