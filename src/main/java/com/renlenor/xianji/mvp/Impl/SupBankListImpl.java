/*
 * Posts an empty parameter map to ConstantsUrls.SUPPORT_BANK_LIST in NORMAL mode with SupBankBean
 * as the result type. Apart from the context, the callback is the only caller input, and the
 * trailing string is empty.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.SupBankBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.SupBankListBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SupBankListImpl implements SupBankListBiz {
    @Override
    public void getSupportBankList(Context context, INetWorkCallBack iNetWorkCallBack) {
        HashMap<String,Object> map=new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.SUPPORT_BANK_LIST, map, SupBankBean.class,OkhttpUtil.GetUrlMode.NORMAL,iNetWorkCallBack,"");
    }
}
