/*
 * Saves two contacts for a user. insertContactUser stores each contact's mobile, name and
 * relationship under keys ending in 1 or 2, plus userId. It posts them to InsertUserContactListUrl
 * in NORMAL mode, with StatusBean.class as the result type and the caller's tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IInsertContactUserBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class InsertContactImpl implements IInsertContactUserBiz {
    @Override
    public void insertContactUser(Context context, INetWorkCallBack netWork, String relationMob1, String relationMob2, String relationName1, String relationName2, String relationShip1, String relationShip2, String userId, String tag) {
        Map<String,Object> map = new HashMap<>();
        map.put("relationMob1",relationMob1);
        map.put("relationMob2",relationMob2);
        map.put("relationName1",relationName1);
        map.put("relationName2",relationName2);
        map.put("relationShip1",relationShip1);
        map.put("relationShip2",relationShip2);
        map.put("userId",userId);
        // No argument is checked; HashMap accepts null values, so a missing contact field is
        // stored as null.
        OkhttpUtil.postGetClass(context,ConstantsUrls.InsertUserContactListUrl,map,StatusBean.class,OkhttpUtil.GetUrlMode.NORMAL,netWork,tag);
    }
}
