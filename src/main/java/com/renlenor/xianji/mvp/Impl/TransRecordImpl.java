/*
 * Builds request parameters for transaction history and transaction detail calls and hands each to
 * OkhttpUtil.postGetClass, along with the caller's callback, tag and URL mode. The two
 * getTransRecord overloads differ in endpoint and in whether a list field is sent. Both name
 * TransRecodeBean as the response type, while the detail call names TransDetailBean.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.TransDetailBean;
import com.renlenor.xianji.bean.TransRecodeBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ITransRecordBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class TransRecordImpl implements ITransRecordBiz {


    @Override
    public void getTransRecord(Context context, INetWorkCallBack iNetWorkCallBack, final String page, String size, final String tag, OkhttpUtil.GetUrlMode mode) {
        // page and size are passed through as strings; nothing here checks or converts them before
        // posting.
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("size", size);
        OkhttpUtil.postGetClass(context, ConstantsUrls.TRANS_ROCADE_URL, par, TransRecodeBean.class, mode, iNetWorkCallBack, tag);
    }

    @Override
    public void getTransDetail(Context context, INetWorkCallBack iNetWorkCallBack, String transId, String type, String userId, String tag, OkhttpUtil.GetUrlMode mode) {
        Map<String, Object> par = new HashMap<>();
        par.put("transId", transId);
        par.put("type", type);
        par.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.TransactionRecordsDetailUrl, par, TransDetailBean.class, mode, iNetWorkCallBack, tag);
    }

    @Override
    public void getTransRecord(Context context, INetWorkCallBack iNetWorkCallBack, final String page, String size, final String tag, OkhttpUtil.GetUrlMode mode, String list) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("size", size);
        // Only this overload sends list, and it targets TransactionRecordsUrl rather than
        // TRANS_ROCADE_URL.
        par.put("list", list);
        OkhttpUtil.postGetClass(context, ConstantsUrls.TransactionRecordsUrl, par, TransRecodeBean.class, mode, iNetWorkCallBack, tag);
    }
}
