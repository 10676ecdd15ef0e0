/*
 * Declares a detail request for one taskId of a user, tagged for routing.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IRepayDetailBiz {
    void getRepayDetail(Context context, INetWorkCallBack netWork, String taskId, String userId, String tag);
}
