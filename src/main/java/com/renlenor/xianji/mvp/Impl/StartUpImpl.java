/*
 * Posts an empty map to ConstantsUrls.INDEX_PHONE_INFO in NORMAL mode with IndexDatasBeans as the
 * result type. The trailing argument is the fixed string "56", not a value from the caller.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.IndexDatasBeans;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IStartUpBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class StartUpImpl implements IStartUpBiz {
    @Override
    public void getIndexDatas(Context context, INetWorkCallBack iNetWorkCallBack) {
        HashMap<String,Object>maps=new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.INDEX_PHONE_INFO, maps, IndexDatasBeans.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack,"56");
    }
}
