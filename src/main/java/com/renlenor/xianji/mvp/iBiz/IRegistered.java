/*
 * Declares three tagged calls that each take a mode: toRegistered sends userMob, userPwd, verCode,
 * plainNum, smsNum and loginTerm, toVerifyPhoneNumber only jhVer and userMob, and sendCode a
 * tempId for a userMob.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IRegistered {
    void toRegistered(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String loginTerm, String plainNum, String smsNum, String userMob, String userPwd, String verCode, String tag);
    void toVerifyPhoneNumber(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String userMob, String tag);
    void sendCode(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String tempId, String userMob, String tag);
}
