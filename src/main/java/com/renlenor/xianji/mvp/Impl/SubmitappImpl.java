/*
 * Posts userId, phone and memory to ConstantsUrls.SubmitappUrl in NORMAL mode with StatusBean as
 * the result type. ars sits between userId and phone in the signature, but it is forwarded as the
 * trailing argument, not sent as a field.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISubmitappBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SubmitappImpl implements ISubmitappBiz {
    @Override
    public void submitApp(Context context, INetWorkCallBack callBack, String userId, String ars, String phone, String memory) {
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("userId", userId);
        mapParams.put("phone", phone);
        mapParams.put("memory", memory);
        OkhttpUtil.postGetClass(context, ConstantsUrls.SubmitappUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,ars);
    }
}
