/*
 * Posts an empty parameter map to ConstantsUrls.START_UP_PAGE in NORMAL mode with StartUpPagerBean
 * as the result type. Callers pass only the context and the callback, and the trailing string
 * argument is empty.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.StartUpPagerBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IStartupPageBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class StartUpPageImpl implements IStartupPageBiz {
    @Override
    public void startupPage(Context context, INetWorkCallBack callBack) {
        HashMap<String,Object> mapParams=new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.START_UP_PAGE,mapParams,StartUpPagerBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,"");
    }
}
