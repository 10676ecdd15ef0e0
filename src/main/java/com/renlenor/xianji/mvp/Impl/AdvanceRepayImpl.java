/*
 * Sends an early repayment: the four caller strings go into a new map under their own parameter
 * names and are posted to AdvanceRepay, whose reply is read as RepaymentSuccessfulBean.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IAdvanceRepayBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AdvanceRepayImpl implements IAdvanceRepayBiz {
    @Override
    public void postAdvanceRepay(Context context, INetWorkCallBack callBack, String bankCardId, String repayMoney, String taskId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        // repayMoney is passed on as given; any formatting or range check happens before this
        // call.
        map.put("repayMoney", repayMoney);
        map.put("taskId", taskId);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.AdvanceRepay, map, RepaymentSuccessfulBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
