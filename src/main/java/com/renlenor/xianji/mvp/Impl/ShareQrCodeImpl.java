/*
 * Posts an empty map to ConstantsUrls.GetQrCodeUrl in NORMAL mode, expecting a StatusBean, and
 * forwards args as the final argument of postGetClass.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IShareQrCodeBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ShareQrCodeImpl implements IShareQrCodeBiz {
    @Override
    public void getShareQrCodeUrl(Context context, INetWorkCallBack callBack, String parmas, String args) {
        HashMap<String,Object> mapParams=new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetQrCodeUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,args);
    }
}
