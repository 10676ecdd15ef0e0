/*
 * Two requests for a user's sharing data, both posted in NORMAL mode with SharePlatformBeans.class
 * as the result type and the caller's tag. getShareLists sends only userId to GetSharesUrls.
 * getShareWebView adds actId and targets ShareWebViewUrls.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.SharePlatformBeans;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISharesListsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ISharesListsImpl implements ISharesListsBiz {
    @Override
    public void getShareLists(Context context, INetWorkCallBack netWork, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetSharesUrls, map, SharePlatformBeans.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }

    @Override
    public void getShareWebView(Context context, INetWorkCallBack netWork, String userId, String tag, String actId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // actId is the only extra parameter compared with getShareLists; the result class stays
        // the same.
        map.put("actId", actId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ShareWebViewUrls, map, SharePlatformBeans.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
