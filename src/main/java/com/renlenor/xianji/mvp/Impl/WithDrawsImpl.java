/*
 * Fetches withdrawal money info for one user. The user id is the only parameter, sent to
 * WithDrawsUrl in NORMAL mode under the caller's tag, with WithDrawsBean as the response type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.WithDrawsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IWithDrawsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class WithDrawsImpl implements IWithDrawsBiz {
    @Override
    public void getMoneyInfo(Context context, INetWorkCallBack iNetWorkCallBack, String userId, String tag) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.WithDrawsUrl, param, WithDrawsBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack, tag);
    }
}
