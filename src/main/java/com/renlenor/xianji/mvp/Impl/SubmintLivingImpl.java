/*
 * Posts five strings to ConstantsUrls.PostFaceImgUrl in NORMAL mode with StatusBean as the result
 * type, and forwards ars as the trailing argument.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISubmitLivingBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SubmintLivingImpl implements ISubmitLivingBiz {
    @Override
    public void postLivingImg(Context context, INetWorkCallBack callBack, String beIdcard, String orderID, String userId, String ars, String picUrl,String riskTag) {
        HashMap<String,Object> mapParams=new HashMap<>();
        // Two keys differ from their parameter names: orderID is sent under orderId and riskTag
        // under risk_tag, so renaming either key changes what the request carries.
        mapParams.put("beIdcard", beIdcard);
        mapParams.put("orderId", orderID);
        mapParams.put("userId", userId);
        mapParams.put("picUrl",picUrl);
        mapParams.put("risk_tag",riskTag);
        OkhttpUtil.postGetClass(context,ConstantsUrls.PostFaceImgUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,ars);
    }
}
