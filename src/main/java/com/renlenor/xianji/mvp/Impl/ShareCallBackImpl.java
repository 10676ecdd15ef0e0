/*
 * Posts a share ID and a user ID under shareId and userId to ConstantsUrls.ShareCallBackUrl in
 * NORMAL mode, with StatusBean as the result type and args forwarded as the last argument of
 * postGetClass.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IShareCallBackBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ShareCallBackImpl implements IShareCallBackBiz {
    @Override
    public void getShareCallBack(Context context, INetWorkCallBack callBack, String shareId, String userId, String args) {
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("shareId",shareId);
        mapParams.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ShareCallBackUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,args);
    }
}
