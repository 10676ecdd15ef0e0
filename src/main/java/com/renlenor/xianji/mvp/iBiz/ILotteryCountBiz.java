/*
 * Declares the count request AdvanceRepaymentConfigPresenter sends with tag "57" after a
 * repayment.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ILotteryCountBiz {
    void getLotteryCount(Context context, INetWorkCallBack netWork, String tag);
}
