/*
 * Requests the home page data with no parameters at all, asking OkhttpUtil.postGetClass for a
 * HomePageBean in NORMAL mode with an empty tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.HomePageBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IHomeInfoBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class HomeInfoImpl implements IHomeInfoBiz {
    @Override
    public void getHomeInfo(Context context, INetWorkCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.HomeInfo, map, HomePageBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
