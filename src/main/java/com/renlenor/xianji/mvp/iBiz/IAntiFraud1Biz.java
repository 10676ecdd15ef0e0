/*
 * Declares one call taking a certNo and a tag, answered through the callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IAntiFraud1Biz {
    void postAntFraudOne(Context context, INetWorkCallBack callBack, String certNo, String tag);
}
