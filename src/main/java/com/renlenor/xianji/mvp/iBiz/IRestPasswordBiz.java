/*
 * Declares one call sending userMob, userPwd and verCode with jhVer; the caller picks the mode and
 * a trailing arg.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IRestPasswordBiz {
    void restPassword(Context context, OkhttpUtil.GetUrlMode modeParams, INetWorkCallBack callBack, String jhVer, String userMob, String userPwd, String verCode, String arg);
}
