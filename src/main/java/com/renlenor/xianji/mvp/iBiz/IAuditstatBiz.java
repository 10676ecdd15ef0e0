/*
 * Declares one per-user request whose reply arrives through the callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IAuditstatBiz {
    void auditstat(Context context, INetWorkCallBack callBack, String userId);
}
