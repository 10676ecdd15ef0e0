/*
 * Posts a user's work details to ConstantsUrls.PostWorkInfoUrl. Thirteen caller strings go into
 * one map, which is posted in NORMAL mode with StatusBean as the result type, and ars is forwarded
 * as the last argument.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISubmitCareerBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SubmitCareerImpl implements ISubmitCareerBiz {
    @Override
    public void postWorkInfo(Context context, INetWorkCallBack iNetWorkCallBack, String addrDown, String addrUp, String affiDepart, String careerTime, String companyAddress, String companyCity, String companyCountry, String companyName, String companyProvince, String companyTel, String userId, String userIncome, String ars,String payDay) {
        Map<String,Object> map=new HashMap<>();
        map.put("addrDown", addrDown);
        map.put("addrUp", addrUp);
        map.put("affiDepart", affiDepart);
        map.put("careerTime", careerTime);
        // companyAddress is the only parameter sent under a different key, companyAddr.
        map.put("companyAddr", companyAddress);
        map.put("companyCity", companyCity);
        map.put("companyCountry", companyCountry);
        map.put("companyName", companyName);
        map.put("companyProvince", companyProvince);
        map.put("companyTel", companyTel);
        map.put("userId", userId);
        map.put("userIncome", userIncome);
        map.put("payDay",payDay);
        OkhttpUtil.postGetClass(context,ConstantsUrls.PostWorkInfoUrl , map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,iNetWorkCallBack,ars);
    }
}
