/*
 * Declares one tagged post sending a money amount with an accNo and a bankCode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IWithdrawMoneyBiz {
    void withdrawMoney(Context context, INetWorkCallBack iNetWorkCallBack, String accNo, String bankCode, String money, String tag);
}
