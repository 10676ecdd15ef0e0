/*
 * Posts tempId and userMob to ConstantsUrls.SendCode with a GetUrlMode chosen by the caller,
 * expecting a StatusBean.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISendCodeBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SendCodeImpl implements ISendCodeBiz {
    @Override
    public void sendCode(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack callBack, String tempId, String userMob, String SendCode) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("tempId", tempId);
        mapParams.put("userMob", userMob);
        OkhttpUtil.postGetClass(context, ConstantsUrls.SendCode,mapParams,StatusBean.class,mode,callBack,SendCode);
    }
}
