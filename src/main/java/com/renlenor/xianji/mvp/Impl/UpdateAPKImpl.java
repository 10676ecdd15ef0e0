/*
 * Requests version information from AlevelUpUrl in NORMAL mode, with no parameter map and an empty
 * tag, naming UpdateAPKBean as the response type and reporting to the given callback.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.UpdateAPKBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IUpdateAPKBiz;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class UpdateAPKImpl implements IUpdateAPKBiz {

    @Override
    public void getVisionCode(Context context, INetWorkCallBack iNetWorkCallBack) {
        OkhttpUtil.postGetClass(context, ConstantsUrls.AlevelUpUrl, null, UpdateAPKBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack, "");
    }
}
