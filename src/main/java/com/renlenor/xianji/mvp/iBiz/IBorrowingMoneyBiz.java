/*
 * Declares two loan posts with the same parameters; CashLoanslPresenter tags postBorrowing "64"
 * and postBorrowingAgain "65" to tell their replies apart.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IBorrowingMoneyBiz {
    void postBorrowing(Context context, INetWorkCallBack callBack, String bankCardId, String userId, String tag);
    void postBorrowingAgain(Context context, INetWorkCallBack callBack, String bankCardId, String userId, String tag);
}
