/*
 * Sends a problem report: six strings go into a map under keys matching their parameter names and
 * are posted to ConstantsUrls.ReputationsUrl in NORMAL mode with StatusBean as the result type,
 * while ars is forwarded unchanged as the trailing argument.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IReputations;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ReputationsImpl implements IReputations {
    @Override
    public void postProblom(Context context, INetWorkCallBack callBack, String reContent, String reCreateId, String rePage, String reTitle, String reTroubleType, String ars,String isLeave) {
        // isLeave is the last parameter but becomes an ordinary key like the others; a HashMap
        // keeps no key order, so the order of the put calls carries no meaning.
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("isLeave",isLeave);
        mapParams.put("reContent", reContent);
        mapParams.put("reCreateId", reCreateId);
        mapParams.put("rePage", rePage);
        mapParams.put("reTitle",reTitle);
        mapParams.put("reTroubleType", reTroubleType);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ReputationsUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,ars);
    }
}
