/*
 * Declares the same sendCode shape as IRegistered's, with its last string named SendCode rather
 * than tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface ISendCodeBiz {
    void sendCode(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack callBack, String tempId, String userMob, String SendCode);
}
