/*
 * Submits one repayment. The bank card id, period number, amount, task id and user id are posted
 * to PostOneRepay in NORMAL mode, with RepaymentSuccessfulBean.class as the result type and the
 * caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IOneRepay;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class OneRepayImpl implements IOneRepay {
    @Override
    public void postOneRepay(Context context, INetWorkCallBack netWork, String bankCardId, String periodNum, String repayMoney, String taskId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("periodNum", periodNum);
        // The amount stays the caller's string; no parsing, rounding or range check happens in
        // this method.
        map.put("repayMoney", repayMoney);
        map.put("taskId", taskId);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.PostOneRepay, map, RepaymentSuccessfulBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
