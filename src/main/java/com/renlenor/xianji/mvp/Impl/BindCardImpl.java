/*
 * Binds a card by posting its number as cardNo to BindCard and reading a StatusBean reply; unlike
 * in BindCardPaidImpl, the caller chooses the tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IBindCardBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class BindCardImpl implements IBindCardBiz {
    @Override
    public void toBindCard(Context context, INetWorkCallBack callBack, String cardNo, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        OkhttpUtil.postGetClass(context, ConstantsUrls.BindCard, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, tag);
    }
}
