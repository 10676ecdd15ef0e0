/*
 * Fetches the detail of one repayment record: taskId and userId are posted to
 * GetRepayHistoryDetailUrl in NORMAL mode, with RepayDetailBean.class as the result type and the
 * caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepayDetailBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRepayDetailBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RepayDetailImpl implements IRepayDetailBiz {
    @Override
    public void getRepayDetail(Context context, INetWorkCallBack netWork, String taskId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userId", userId);
        // The mode is fixed to NORMAL, whereas RepaymentHistoryImpl lets the caller choose it.
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetRepayHistoryDetailUrl, map, RepayDetailBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
