/*
 * Declares a per-user state request with a trailing args string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISubmitLivingStateBiz {
    void getLivingState(Context context, INetWorkCallBack callBack, String userId, String args);
}
