/*
 * Posts a single type parameter to ConstantsUrls.SelectInfo in NORMAL mode, with ChooseSelectBean
 * as the result type; arg is forwarded unchanged as the final argument of postGetClass.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISelectInfoBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SelectInfoImpl implements ISelectInfoBiz {
    @Override
    public void setInfo(Context context, INetWorkCallBack callBack, String type, String arg) {
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("type",type);
        OkhttpUtil.postGetClass(context, ConstantsUrls.SelectInfo,mapParams,ChooseSelectBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,arg);
    }
}
