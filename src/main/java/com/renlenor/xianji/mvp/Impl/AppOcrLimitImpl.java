package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.AppOcrLimitBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IAppOcrLimitBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AppOcrLimitImpl implements IAppOcrLimitBiz {
    /** "0" asks whether OCR may be used, "1" records a use; the value also goes back as the tag. */
    @Override
    public void appOcrLimit(Context context, INetWorkCallBack callBack, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        OkhttpUtil.postGetClass(context, ConstantsUrls.AppOcrLimit, map, AppOcrLimitBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, type);
    }
}
