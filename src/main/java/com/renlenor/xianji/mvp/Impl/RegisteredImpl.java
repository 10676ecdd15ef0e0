/*
 * Three sign-up requests, each posting a map in the caller's mode with StatusBean.class as the
 * result type and the caller's tag. sendCode posts tempId and the mobile number to SendCode.
 * toVerifyPhoneNumber posts version and mobile number to VerifyPhoneNumber. toRegistered posts the
 * account fields plus the stored device token to Registered.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRegistered;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.OkhttpUtil;

public class RegisteredImpl implements IRegistered {
    @Override
    public void toRegistered(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String loginTerm, String plainNum, String smsNum, String userMob, String userPwd, String verCode, String tag) {
        PassWordBean passWordBean = new PassWordBean();
        // The device value comes from the stored PassWordBean, the same source LoginImpl reads for
        // its device key.
        passWordBean = MySharedData.getAllDate(context, passWordBean);
        String URL = ConstantsUrls.Registered;
        Map<String, Object> map = new HashMap<>();
        map.put("jhVer", jhVer);
        map.put("loginTerm", loginTerm);
        map.put("plainNum", plainNum);
        map.put("smsNum", smsNum);
        map.put("userMob", userMob);
        map.put("userPwd", userPwd);
        map.put("verCode", "");
        map.put("device", passWordBean.getDeviceToken());
        OkhttpUtil.postGetClass(context, URL, map, StatusBean.class, mode, back, tag);
    }

    @Override
    public void toVerifyPhoneNumber(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String jhVer, String userMob, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("jhVer", jhVer);
        map.put("userMob", userMob);
        // This uses the same URL and keys as MoberVerImpl.toMoberVer, but the tag comes from the
        // caller instead of the fixed "1".
        OkhttpUtil.postGetClass(context, ConstantsUrls.VerifyPhoneNumber, map, StatusBean.class, mode, back, tag);
    }

    @Override
    public void sendCode(Context context, OkhttpUtil.GetUrlMode mode, INetWorkCallBack back, String tempId, String userMob, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("tempId", tempId);
        map.put("userMob", userMob);
        // sendCode reads no stored data, unlike toRegistered, so it depends only on its arguments.
        OkhttpUtil.postGetClass(context, ConstantsUrls.SendCode, map, StatusBean.class, mode, back, tag);
    }
}
