/*
 * Requests a user's info with only userId as a parameter, asking OkhttpUtil.postGetClass for a
 * GetMyUserInfo in NORMAL mode with an empty tag, the reply going to the callback.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.GetMyUserInfo;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IGetMyInfoBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class GetMyInfoImpl implements IGetMyInfoBiz {
    @Override
    public void getMyInfos(Context context, INetWorkCallBack callBack, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetMyInfo, map, GetMyUserInfo.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
