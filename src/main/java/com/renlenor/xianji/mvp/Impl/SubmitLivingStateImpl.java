/*
 * Posts only the user ID to ConstantsUrls.SubmitlivingstatUrl in NORMAL mode and names
 * FaceInfoBean as the result type; args passes through unchanged as the trailing argument of
 * postGetClass.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.FaceInfoBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISubmitLivingStateBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SubmitLivingStateImpl implements ISubmitLivingStateBiz {
    @Override
    public void getLivingState(Context context, INetWorkCallBack callBack, String userId, String args) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.SubmitlivingstatUrl,mapParams,FaceInfoBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,args);
    }
}
