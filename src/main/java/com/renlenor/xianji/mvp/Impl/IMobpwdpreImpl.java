/*
 * Posts a mobile number and its verification code to ConstantsUrls.ModpwdpreUrl in NORMAL mode,
 * with StatusBean.class as the result type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IMobpwdpreBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class IMobpwdpreImpl implements IMobpwdpreBiz {
    @Override
    public void modpwdpre(Context context, INetWorkCallBack back, String userMob, String verCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("userMob",userMob);
        map.put("verCode",verCode);
        // An empty tag is passed here, where many other methods take the tag from the caller.
        OkhttpUtil.postGetClass(context,ConstantsUrls.ModpwdpreUrl,map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,back,"");
    }
}
