/*
 * Declares a paged request: page and size go as strings, and the caller chooses the GetUrlMode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IChannelsBiz {
    void getChannels(Context context, INetWorkCallBack callBack, String page, String size, OkhttpUtil.GetUrlMode mode, String tag);
}
