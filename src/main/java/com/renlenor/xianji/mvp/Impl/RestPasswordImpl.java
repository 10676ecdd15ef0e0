/*
 * Posts the four fields jhVer, userMob, userPwd and verCode to ConstantsUrls.ResetPassword with
 * StatusBean as the result type. Unlike ResetPwdImpl, this class takes the GetUrlMode from the
 * caller instead of fixing it at NORMAL.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRestPasswordBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RestPasswordImpl implements IRestPasswordBiz {
    @Override
    public void restPassword(Context context, OkhttpUtil.GetUrlMode modeParams, INetWorkCallBack callBack, String jhVer, String userMob, String userPwd, String verCode, String arg) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("jhVer", jhVer);
        mapParams.put("userMob", userMob);
        mapParams.put("userPwd", userPwd);
        mapParams.put("verCode", verCode);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ResetPassword,mapParams,StatusBean.class, modeParams,callBack,arg);
    }
}
