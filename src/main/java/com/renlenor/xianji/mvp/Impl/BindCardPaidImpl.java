/*
 * Posts cardNo to BindCardPaid and reads the reply as StatusBean.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IBindbankpaidBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class BindCardPaidImpl implements IBindbankpaidBiz {
    @Override
    public void bindCardPaid(Context context, INetWorkCallBack callBack, String cardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        // The tag is fixed to an empty string, so callers that share one callback cannot tell this
        // reply apart by its tag.
        OkhttpUtil.postGetClass(context, ConstantsUrls.BindCardPaid, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
