/*
 * Declares the early repayment post; AdvanceRepaymentConfigPresenter calls it with tag "60".
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IAdvanceRepayBiz {
    void postAdvanceRepay(Context context, INetWorkCallBack callBack, String bankCardId, String repayMoney, String taskId, String userId, String tag);
}
