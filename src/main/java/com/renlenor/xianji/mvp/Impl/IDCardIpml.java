/*
 * Submits identity-card data for a user. postIDInfo copies its twelve string arguments into a
 * parameter map, each under a key equal to the argument's name. It then hands the map to
 * OkhttpUtil.postGetClass for ConstantsUrls.SubmitIDCard, passing StatusBean.class as the result
 * type and the caller's callback.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IIDCardInfoBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class IDCardIpml implements IIDCardInfoBiz {
    @Override
    public void postIDInfo(Context context, INetWorkCallBack netWork, String back, String cardAddr, String cardAuth, String cardPeriod, String front, String sessionId, String userBirth, String userCard, String userId, String userName, String userSex, String userNation) {
        Map<String,Object> map = new HashMap<>();
        map.put("back",back);
        map.put("cardAddr",cardAddr);
        map.put("cardAuth",cardAuth);
        map.put("cardPeriod",cardPeriod);
        map.put("front",front);
        map.put("sessionId",sessionId);
        map.put("userBirth",userBirth);
        map.put("userCard",userCard);
        map.put("userId",userId);
        map.put("userName",userName);
        map.put("userSex",userSex);
        map.put("userNation",userNation);
        // Mode is fixed to NORMAL and the tag to "8", so callers cannot choose either for this
        // request.
        OkhttpUtil.postGetClass(context, ConstantsUrls.SubmitIDCard,map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork,"8");
    }

}
