/*
 * Builds the request for the repayment preview: the period number, task ID and user ID go into one
 * parameter map that is posted to ConstantsUrls.RepaymentPreUrl in NORMAL mode, with
 * RepaymentPreBean as the expected result type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.RepaymentPreBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IRepaymentpreBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class RepaymentpreImpl implements IRepaymentpreBiz {
    @Override
    public void toRepaymentpre(Context context, INetWorkCallBack callBack, String periodNum, String taskId, String userId, String args) {
        // Null arguments are still put under their keys, because no check is made before the post.
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("periodNum",periodNum);
        mapParams.put("taskId",taskId);
        mapParams.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.RepaymentPreUrl,mapParams,RepaymentPreBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,args);
    }
}
