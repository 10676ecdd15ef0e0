/*
 * Declares a paged, per-user message list request; page and size are strings and the caller
 * chooses the mode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IMessageBiz {
    void getMessageLists(Context context, INetWorkCallBack netWork, String page, String size, String userId, OkhttpUtil.GetUrlMode mode);
}
