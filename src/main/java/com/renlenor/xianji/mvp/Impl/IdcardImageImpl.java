/*
 * Fetches an identity-card image for a user. Unlike the POST-based classes around it, it merges
 * the access token, direction and userId with ConstantsUrls.GET_ID_IMG through AppendUrls.getUrl.
 * It then passes the built URL and the caller's tag to OkhttpUtil.getJsonString.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IIdcardImageBiz;
import com.renlenor.xianji.utils.AppendUrls;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class IdcardImageImpl implements IIdcardImageBiz {
    @Override
    public void getIDCardImage(Context context, INetWorkCallBack netWork, String accessToken, String direct, String userId, String tag) {
        // Values are held as strings because this map goes to AppendUrls.getUrl, not to
        // postGetClass.
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("direct", direct);
        map.put("userId", userId);
        OkhttpUtil.getJsonString(context, netWork, AppendUrls.getUrl(ConstantsUrls.GET_ID_IMG, map), tag);
    }
}
