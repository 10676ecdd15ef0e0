/*
 * Declares login by userMob and userPwd; the caller picks the GetUrlMode and a tag for the reply.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface ILoginBiz {
    void login(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String userMob, String userPwd, String tag);
}
