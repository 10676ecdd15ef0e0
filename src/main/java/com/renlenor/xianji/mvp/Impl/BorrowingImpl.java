/*
 * Two loan requests that send the same map, bankCardId and userId, with StatusBean as the reply
 * type; they differ only in the URL, Borrowing for the first and BorrowingAgain for the second.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IBorrowingMoneyBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class BorrowingImpl implements IBorrowingMoneyBiz {
    /** The caller's tag goes back unchanged (AddBankCardPresenter compares it by reference). */
    @Override
    public void postBorrowing(Context context, INetWorkCallBack callBack, String bankCardId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.Borrowing, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }

    /**
     * Handles the body and tag the same way as postBorrowing, so a change to the parameters must
     * be made in both methods.
     */
    @Override
    public void postBorrowingAgain(Context context, INetWorkCallBack callBack, String bankCardId, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.BorrowingAgain, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
