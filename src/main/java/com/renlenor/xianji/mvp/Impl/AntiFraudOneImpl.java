/*
 * Posts a single certNo parameter to the AntiFraudOne URL with StatusBean as the reply type; the
 * map is built anew for each call, so calls share no state.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IAntiFraud1Biz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AntiFraudOneImpl implements IAntiFraud1Biz {
    @Override
    public void postAntFraudOne(Context context, INetWorkCallBack callBack, String certNo, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);
        OkhttpUtil.postGetClass(context, ConstantsUrls.AntiFraudOne, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
