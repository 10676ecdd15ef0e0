/*
 * Asks whether a bank card may be bound by posting an empty parameter map to the IfCanBindCard
 * URL, with ISBankCardBean as the reply type and the caller's callback and tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.ISBankCardBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IaddbankcardBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AddBankCardImpl implements IaddbankcardBiz {
    @Override
    public void ifCanBindCard(Context context, INetWorkCallBack callBack, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.IfCanBindCard, map, ISBankCardBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
