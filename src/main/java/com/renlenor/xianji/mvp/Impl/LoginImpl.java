/*
 * Logs a user in with mobile number and password, attaching the device token read from shared
 * data. The request goes to ConstantsUrls.Login in the caller's mode, with PassWordBean.class as
 * the result type and a fixed tag "100".
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ILoginBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.OkhttpUtil;

public class LoginImpl implements ILoginBiz {
    @Override
    public void login(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String userMob, String userPwd, String tag) {
        PassWordBean passWordBean=new PassWordBean();
        // getAllDate may yield null or a bean without a token; both cases fall back to an empty
        // string, so the device key never holds null.
        passWordBean= MySharedData.getAllDate(context,passWordBean);
        String deviceToken="";
        if (passWordBean!=null&&passWordBean.getDeviceToken()!=null){
            deviceToken=passWordBean.getDeviceToken();
        }
        Map<String,Object> map = new HashMap<>();
        // The version is fixed at "2.0" and kaptcha is sent empty, whatever the caller passes.
        map.put("jhVer","2.0");
        map.put("kaptcha","");
        map.put("userMob",userMob);
        map.put("userPwd",userPwd);
        map.put("device",deviceToken);
        OkhttpUtil.postGetClass(context, ConstantsUrls.Login,map, PassWordBean.class, mode,back,"100");
    }
}
