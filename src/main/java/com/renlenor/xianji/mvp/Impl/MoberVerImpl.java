/*
 * Checks a mobile number: jhVer and the number are posted to VerifyPhoneNumber in the caller's
 * mode, with StatusBean.class as the result type and a fixed tag "1".
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IMoberVerBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class MoberVerImpl implements IMoberVerBiz {
    @Override
    public void toMoberVer(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String userId, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("jhVer", jhVer);
        // The argument named userId fills the userMob key, the same key
        // RegisteredImpl.toVerifyPhoneNumber sends to this URL.
        map.put("userMob", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.VerifyPhoneNumber, map, StatusBean.class, mode, back, "1");
    }
}
