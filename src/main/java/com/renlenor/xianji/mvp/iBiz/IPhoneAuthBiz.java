/*
 * Declares the three steps PhoneAuthImpl posts; each takes userId, one secret and a tag that the
 * implementation passes through to the request.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IPhoneAuthBiz {
    void postPhone(Context context, INetWorkCallBack callBack, String servicePwd, String userId, String tag);
    void postYanZheng(Context context, INetWorkCallBack callBack, String captcha, String userId, String tag);
    void postChaXun(Context context, INetWorkCallBack callBack, String queryPwd, String userId, String tag);
}
