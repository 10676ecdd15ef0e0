/*
 * Fetches the choices for one bank by posting bankId to BankSelect; the reply is read as
 * ChooseSelectBean, the same type whose body the picker callback hands back.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IBankSelectBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class BankSelectImpl implements IBankSelectBiz {
    @Override
    public void getBankSelect(Context context, INetWorkCallBack callBack, String bankId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankId", bankId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.BankSelect, map, ChooseSelectBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
