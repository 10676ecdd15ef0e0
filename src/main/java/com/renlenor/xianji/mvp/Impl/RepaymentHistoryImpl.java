/*
 * Fetches a user's repayment history by posting userId to RepaymentHistoryUrl, with
 * RepaymentHistoryBean.class as the result type and the caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepaymentHistoryBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRepaymentHistoryBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RepaymentHistoryImpl implements IRepaymentHistoryBiz {
    @Override
    public void getRepaymentHistory(Context context, INetWorkCallBack netWork, String userId, String tag, OkhttpUtil.GetUrlMode mode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The mode comes from the caller here, so each request can pick its own, unlike the fixed
        // NORMAL in RepayDetailImpl.
        OkhttpUtil.postGetClass(context, ConstantsUrls.RepaymentHistoryUrl, map, RepaymentHistoryBean.class, mode, netWork, tag);
    }
}
