/*
 * Requests news counts from GET_NEWS_COUNTS with an empty parameter map, in NORMAL mode with
 * NewsCountsBean.class as the result type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.NewsCountsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.INewsCountBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class NewsCountImpl implements INewsCountBiz {
    @Override
    public void getNewsCounts(Context context, INetWorkCallBack netWork) {
        HashMap<String, Object> map = new HashMap<>();
        // The tag is hard-coded to "54", so the caller cannot pick it, unlike
        // NewMsgsImpl.getNewMsgs.
        OkhttpUtil.postGetClass(context, ConstantsUrls.GET_NEWS_COUNTS, map, NewsCountsBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, "54");
    }
}
