/*
 * Posts a user's personal details to ConstantsUrls.SubmitPerson in NORMAL mode with StatusBean as
 * the result type. Nine caller strings go under keys that match their names, and a tenth value,
 * tdId, is read from shared data.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISubmitPersonBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.OkhttpUtil;

public class SubbitPersonImpl implements ISubmitPersonBiz {
    @Override
    public void postUserInfo(Context context, INetWorkCallBack callBack, String addr, String city, String eduLv, String isMarry, String province, String userId, String  ars,String addrDown, String addrUp, String country) {
        // The PassWordBean is obtained through MySharedData.getAllDate on every call, before the
        // map is built. Its getTongDunID value becomes tdId, the only field that does not come
        // from the parameters.
        PassWordBean passWordBean=MySharedData.getAllDate(context,new PassWordBean());
        Map<String,Object> mapParams=new HashMap<>();
        mapParams.put("addr", addr);
        mapParams.put("city", city);
        mapParams.put("eduLv", eduLv);
        mapParams.put("isMarry", isMarry);
        mapParams.put("province", province);
        mapParams.put("userId", userId);
        mapParams.put("addrDown", addrDown);
        mapParams.put("addrUp",addrUp);
        mapParams.put("country",country);
        mapParams.put("tdId",passWordBean.getTongDunID());
        OkhttpUtil.postGetClass(context,ConstantsUrls.SubmitPerson,mapParams,StatusBean.class,OkhttpUtil.GetUrlMode.NORMAL,callBack,ars);
    }
}
