/*
 * Requests a user's work information from GetWorkInfoUrl, with the user id as its one parameter
 * and WorkInfoBean as the response type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.WorkInfoBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IWorkInfoBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class WorkInfoImpl implements IWorkInfoBiz {
    /**
     * 获取工作信息
     * @param context
     * @param iNetWorkCallBack
     */
    @Override
    public void getWorkInfo(Context context, INetWorkCallBack iNetWorkCallBack,String userID) {
        Map<String,Object> par = new HashMap<String,Object>();
        par.put("userId",userID);
        // The tag is fixed at "11", so a shared callback can pick out this reply by tag. The mode
        // is always NORMAL.
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetWorkInfoUrl, par, WorkInfoBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack,"11");
    }

}
