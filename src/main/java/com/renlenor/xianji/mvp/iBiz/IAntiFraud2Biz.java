/*
 * Declares a method of the same name as IAntiFraud1Biz's, taking tdId and userId instead.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IAntiFraud2Biz {
    void postAntFraudOne(Context context, INetWorkCallBack callBack, String tdId, String userId, String tag);
}
