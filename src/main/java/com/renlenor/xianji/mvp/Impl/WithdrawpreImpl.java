/*
 * Calls WITH_DTAWPRE with a fresh empty parameter map, NORMAL mode and an empty tag, naming
 * WithdrawpreBean as the response type. The caller supplies only the context and callback.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.WithdrawpreBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IWithdrawpreBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class WithdrawpreImpl implements IWithdrawpreBiz {
    @Override
    public void withdrawpre(Context context, INetWorkCallBack iNetWorkCallBack) {
        OkhttpUtil.postGetClass(context, ConstantsUrls.WITH_DTAWPRE, new HashMap<String, Object>(), WithdrawpreBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack, "");
    }
}
