/*
 * Declares the configuration request AdvanceRepaymentConfigPresenter sends with tag "58" for a
 * taskId and userId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IPrepaymentConfigurationPageBiz {
    void prepaymentConfig(Context context, INetWorkCallBack netWork, String taskId, String userId, String tag);
}
