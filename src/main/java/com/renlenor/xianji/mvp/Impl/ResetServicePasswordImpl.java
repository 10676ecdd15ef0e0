/*
 * Groups three service-password calls. Each posts a small map to its own ConstantsUrls endpoint in
 * NORMAL mode with StatusBean as the result type: one sends the service number, one sends the SMS
 * captcha, and one sends no fields at all.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IResetServicePasswordBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ResetServicePasswordImpl implements IResetServicePasswordBiz {
    @Override
    public void resetServicePwd(Context context, INetWorkCallBack callBack, String serviceNo,String arg) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("serviceNo",serviceNo);
        OkhttpUtil.postGetClass(context,ConstantsUrls.resetServicePwdUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,arg);
    }

    /**
     * The last parameter, named resetServicePwdUrl, fills the same trailing string slot that the
     * other methods use for their arg value; it is not used as the endpoint.
     */
    @Override
    public void servicePasswordSMSAuthentication(Context context, INetWorkCallBack callBack, String captcha,String resetServicePwdUrl) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("captcha",captcha);
        OkhttpUtil.postGetClass(context,ConstantsUrls.authenticationSMSUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,resetServicePwdUrl);
    }

    @Override
    public void setAgainSendSms(Context context,INetWorkCallBack callBack,String args) {
        // The map stays empty, so only the endpoint and the callback distinguish this request.
        HashMap<String,Object> mapParam=new HashMap<>();
        OkhttpUtil.postGetClass(context,ConstantsUrls.againSMSUrl,mapParam,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,args);
    }
}
