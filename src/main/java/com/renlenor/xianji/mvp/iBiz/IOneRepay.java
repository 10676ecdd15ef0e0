/*
 * Declares a repayment post shaped like IAdvanceRepayBiz's but naming a periodNum as well.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IOneRepay {
    void postOneRepay(Context context, INetWorkCallBack netWork, String bankCardId, String periodNum, String repayMoney, String taskId, String userId, String tag);
}
