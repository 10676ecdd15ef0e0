/*
 * Sends the app's entry request to ConstantsUrls.Entrance with equipment number, version, channel,
 * IP, latitude, longitude and terminal. Both overloads build the same seven-key map. The first
 * sends it through OkhttpUtil.postGetClass, the second through JieHuHttpUtils.postUser with
 * ListEnum.ONE. Both pass StatusBean.class as the result type and use the caller's mode and tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.constants.ListEnum;
import com.renlenor.xianji.mvp.iBiz.IMainBiz;
import com.renlenor.xianji.utils.JieHuHttpUtils;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class MainImpl implements IMainBiz {
    @Override
    public void getIndexInfo(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String equipNum, String jhVer, String loginChannel, String loginIp, String loginLati, String loginLong, String loginTerm, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("equipNum", equipNum);
        map.put("jhVer", jhVer);
        map.put("loginChannel", loginChannel);
        map.put("loginIp", loginIp);
        map.put("loginLati", loginLati);
        map.put("loginLong", loginLong);
        map.put("loginTerm", loginTerm);
        OkhttpUtil.postGetClass(context, ConstantsUrls.Entrance, map, StatusBean.class, mode, netWork, tag);
    }

    @Override
    public void getIndexInfo(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String equipNum, String jhVer, String loginChannel, String loginIp, String loginLati, String loginLong, String loginTerm, String tag, String userMob) {
        Map<String, Object> map = new HashMap<>();
        map.put("equipNum", equipNum);
        map.put("jhVer", jhVer);
        map.put("loginChannel", loginChannel);
        map.put("loginIp", loginIp);
        map.put("loginLati", loginLati);
        map.put("loginLong", loginLong);
        map.put("loginTerm", loginTerm);
        // ListEnum.ONE is the extra argument postUser takes; its effect lives inside
        // JieHuHttpUtils.
        JieHuHttpUtils.postUser(context, ConstantsUrls.Entrance, map, StatusBean.class, mode, netWork, tag, ListEnum.ONE);
    }
}
