/*
 * Posts phoneNos and shareId to ConstantsUrls.ShareListsUrl in NORMAL mode, with StatusBean as the
 * result type. phoneNos goes in as one string exactly as the caller built it, and the trailing
 * argument is always empty.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IShareContactsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ShareContactsImpl implements IShareContactsBiz {
    @Override
    public void postShareContacts(Context context, INetWorkCallBack callBack, String phoneNos, String shareId) {
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("phoneNos", phoneNos);
        mapParams.put("shareId",shareId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ShareListsUrl,mapParams, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,"");
    }
}
