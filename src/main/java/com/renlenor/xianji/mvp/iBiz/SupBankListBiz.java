/*
 * Declares getSupportBankList, which needs only the context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface SupBankListBiz {
    void getSupportBankList(Context context, INetWorkCallBack iNetWorkCallBack);
}
