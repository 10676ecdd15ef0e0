/*
 * Posts a user info list request that carries a fixed jhVer along with the user id and source, and
 * chooses its endpoint by source.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.UserInfoListBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IUserInfoListBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class UserInfoListImpl implements IUserInfoListBiz {
    @Override
    public void getUserInfoList(Context context, OkhttpUtil.GetUrlMode getUrlMode, INetWorkCallBack callBack, String tag, String presneter, String userId, String source) {
        Map<String, Object> params = new HashMap<String, Object>();
        //增加请求属性
        params.put("jhVer", "2.0");

        params.put("userId", userId);
        params.put("source", source);
        // A source of "1" selects UserInfoList and any other value selects UserInfoList2.
        // Callbacks see the tag "5" whatever tag is passed in.
        OkhttpUtil.postGetClass(context, source.equals("1") ? ConstantsUrls.UserInfoList : ConstantsUrls.UserInfoList2, params, UserInfoListBean.class, getUrlMode, callBack, "5");
    }
}
