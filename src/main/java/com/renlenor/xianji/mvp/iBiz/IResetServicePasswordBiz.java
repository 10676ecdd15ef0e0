/*
 * Declares three steps: resetServicePwd for a serviceNo, servicePasswordSMSAuthentication sending
 * a captcha with a resetServicePwdUrl, and setAgainSendSms taking only an args string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IResetServicePasswordBiz {
    void resetServicePwd(Context context, INetWorkCallBack callBack, String serviceNo, String arg);
    void servicePasswordSMSAuthentication(Context context, INetWorkCallBack callBack, String captcha, String resetServicePwdUrl);
    void setAgainSendSms(Context context, INetWorkCallBack callBack, String args);
}
