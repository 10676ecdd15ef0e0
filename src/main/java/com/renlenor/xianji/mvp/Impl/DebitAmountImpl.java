/*
 * Fetches two things through OkhttpUtil.postGetClass in NORMAL mode with an empty tag: an amount,
 * asked for as a StatusBean, and a user's debit card, asked for as a DebitCardBean. Each method
 * builds a fresh parameter map and hands the reply to the caller's callback.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.bean.DebitCardBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IDebitAmountBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class DebitAmountImpl implements IDebitAmountBiz {
    /** The amount comes back as the message of a 200 status. */
    @Override
    public void getDebitAmountu(Context context, INetWorkCallBack callBack) {
        // The amount request sends no parameters, so the map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.DebitAmount, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }

    @Override
    public void getDebitCard(Context context, INetWorkCallBack callBack, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.DebitCard, map, DebitCardBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
