/*
 * Declares one per-user request that also takes presneter and source strings, a tag and a mode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IUserInfoListBiz {
    void getUserInfoList(Context context, OkhttpUtil.GetUrlMode getUrlMode, INetWorkCallBack callBack, String tag, String presneter, String userId, String source);
}
