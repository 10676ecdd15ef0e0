/*
 * Fetches the user's bank-card list by posting jhVer and userId to BankCardInfo, with
 * BankCardInfoListBean as the reply type and the caller's callback and tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IBankCardInfoBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class BankCardInfoImpl implements IBankCardInfoBiz {
    @Override
    public void getBinkInfo(Context context, INetWorkCallBack callBack, String jhVer, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        // jhVer is forwarded unchanged; this class adds no version value of its own.
        map.put("jhVer", jhVer);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.BankCardInfo, map, BankCardInfoListBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
