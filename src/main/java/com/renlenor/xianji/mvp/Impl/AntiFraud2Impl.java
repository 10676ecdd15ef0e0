/*
 * Posts tdId and userId in a new map to AntiFraudTwo, with StatusBean as the reply type, and hands
 * the caller's callback and tag straight through.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IAntiFraud2Biz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AntiFraud2Impl implements IAntiFraud2Biz {
    /** tdId is the TongDun device fingerprint, sent under the same key as in SubbitPersonImpl. */
    @Override
    public void postAntFraudOne(Context context, INetWorkCallBack callBack, String tdId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tdId", tdId);
        map.put("userId", userId);
        // The NORMAL mode is fixed here, so callers cannot choose another mode.
        OkhttpUtil.postGetClass(context, ConstantsUrls.AntiFraudTwo, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
