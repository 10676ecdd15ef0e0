/*
 * Requests a user's ID card details with only userId as a parameter, asking
 * OkhttpUtil.postGetClass for an IDCardInfoBean in NORMAL mode and passing an empty tag, so the
 * reply can only be routed by its class.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.IDCardInfoBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IGetIDCardInfoBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class GetIDCardInfoImpl implements IGetIDCardInfoBiz {
    @Override
    public void getIDInfo(Context context, INetWorkCallBack callBack, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetIDCardInfo, map, IDCardInfoBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
