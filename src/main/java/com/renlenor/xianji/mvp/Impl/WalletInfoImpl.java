/*
 * Requests wallet info from WALLET_INFO with an empty parameter map, NORMAL mode and an empty tag,
 * naming WalletInfoBean as the response type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.WalletInfoBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IWalletInfoBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class WalletInfoImpl implements IWalletInfoBiz {
    @Override
    public void getWalletInfo(Context context, INetWorkCallBack iNetWorkCallBack) {
        // An empty map is sent here, whereas the version check call passes null.
        Map<String, Object> params = new HashMap<>();
        OkhttpUtil.postGetClass(context, ConstantsUrls.WALLET_INFO, params, WalletInfoBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack, "");
    }
}
