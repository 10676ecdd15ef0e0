/*
 * Declares the two calls DebitAmountImpl makes: an amount needing no input and a card looked up by
 * userId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IDebitAmountBiz {
    void getDebitAmountu(Context context, INetWorkCallBack callBack);
    void getDebitCard(Context context, INetWorkCallBack callBack, String userId);
}
