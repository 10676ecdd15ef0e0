/*
 * Declares getIndexInfo twice: both send equipNum, jhVer and the loginChannel, loginIp, loginLati,
 * loginLong and loginTerm values with a mode and tag, and the second overload adds userMob.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IMainBiz {
    void getIndexInfo(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String equipNum, String jhVer, String loginChannel, String loginIp, String loginLati, String loginLong, String loginTerm, String tag);
    void getIndexInfo(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String equipNum, String jhVer, String loginChannel, String loginIp, String loginLati, String loginLong, String loginTerm, String tag, String userMob);
}
