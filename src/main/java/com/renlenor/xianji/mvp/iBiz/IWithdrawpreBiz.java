/*
 * Declares withdrawpre, which needs only the context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IWithdrawpreBiz {
    void withdrawpre(Context context, INetWorkCallBack iNetWorkCallBack);
}
