/*
 * Asks ConstantsUrls.LOTTERY_COUNT for a count with no parameters, in NORMAL mode with
 * PaymentActBean.class as the result type and the caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ILotteryCountBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class LotteryCountImpl implements ILotteryCountBiz {
    @Override
    public void getLotteryCount(Context context, INetWorkCallBack netWork, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty map is sent here, whereas NewMsgsImpl passes null.
        OkhttpUtil.postGetClass(context, ConstantsUrls.LOTTERY_COUNT, map, PaymentActBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
