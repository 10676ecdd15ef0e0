/*
 * Posts the paging values page and pageSize, plus userId, to ConstantsUrls.SharePersonsUlrl with
 * SharePersonsBean as the result type. Both paging values travel as strings exactly as the caller
 * formats them, and the caller also chooses the GetUrlMode.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.SharePersonsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISharePersonsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SharePersonsImpl implements ISharePersonsBiz {
    @Override
    public void getSharePersons(Context context, INetWorkCallBack callBack, String page, String pageSize, String userId, OkhttpUtil.GetUrlMode mode, String args) {
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("page", page);
        mapParams.put("pageSize", pageSize);
        mapParams.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.SharePersonsUlrl,mapParams,SharePersonsBean.class, mode,callBack,args);
    }
}
