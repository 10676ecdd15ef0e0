/*
 * Fetches a page of recommendation records: page and size are posted to RECOMMAND_RECORDS in the
 * caller's mode, with RecommendBean.class as the result type and an empty tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RecommendBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRecommendBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RecommendImpl implements IRecommendBiz {
    @Override
    public void getRecommend(Context context, INetWorkCallBack netWork, OkhttpUtil.GetUrlMode mode, String page, String size) {
        Map<String, Object> map = new HashMap<>();
        // No userId is added; the request carries only paging values, both as strings.
        map.put("page", page);
        map.put("size", size);
        OkhttpUtil.postGetClass(context, ConstantsUrls.RECOMMAND_RECORDS, map, RecommendBean.class, mode, netWork, "");
    }
}
