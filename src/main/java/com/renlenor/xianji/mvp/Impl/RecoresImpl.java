/*
 * Posts a single channelId to postChannelUrl in NORMAL mode, with StatusBean.class as the result
 * type and an empty tag. The caller can choose neither mode nor tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRecoresBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RecoresImpl implements IRecoresBiz {

    @Override
    public void postRecores(Context context, INetWorkCallBack netWork, String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.postChannelUrl, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, "");
    }
}
