/*
 * Declares the per-user request CashLoanslPresenter sends with tag "62".
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IWithDrawsBiz {
    void getMoneyInfo(Context context, INetWorkCallBack iNetWorkCallBack, String userId, String tag);
}
