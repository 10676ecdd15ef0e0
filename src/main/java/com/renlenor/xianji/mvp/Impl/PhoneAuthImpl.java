/*
 * Posts three phone authentication steps to three URLs, each with userId plus one secret:
 * servicePwd, captcha or queryPwd. All three ask OkhttpUtil.postGetClass for a StatusBean in
 * NORMAL mode and forward the caller's tag, so one callback can tell the replies apart by tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IPhoneAuthBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class PhoneAuthImpl implements IPhoneAuthBiz {
    @Override
    public void postPhone(Context context, INetWorkCallBack callBack, String servicePwd, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("servicePwd", servicePwd);
        map.put("userId", userId);
        // Unlike the other Impl classes here, the caller's tag is passed through instead of an
        // empty string.
        OkhttpUtil.postGetClass(context, ConstantsUrls.PhoneAuth, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }

    @Override
    public void postYanZheng(Context context, INetWorkCallBack callBack, String captcha, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.PhoneAuthCode, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }

    @Override
    public void postChaXun(Context context, INetWorkCallBack callBack, String queryPwd, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("queryPwd", queryPwd);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.PhoneAuthQueryPwd, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
