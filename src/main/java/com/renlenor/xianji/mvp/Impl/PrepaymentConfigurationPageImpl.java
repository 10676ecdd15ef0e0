/*
 * Requests configuration for one task and user: taskId and userId are posted to
 * AheadrepaymentpreUrl in NORMAL mode, with RepaymentConfigBean.class as the result type and the
 * caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepaymentConfigBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IPrepaymentConfigurationPageBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class PrepaymentConfigurationPageImpl implements IPrepaymentConfigurationPageBiz {
    @Override
    public void prepaymentConfig(Context context, INetWorkCallBack netWork, String taskId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        // RepayDetailImpl sends the same two keys; only the URL and the result class differ.
        map.put("taskId", taskId);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.AheadrepaymentpreUrl, map, RepaymentConfigBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
