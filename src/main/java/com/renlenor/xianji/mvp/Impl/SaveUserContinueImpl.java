/*
 * Posts an empty parameter map to ConstantsUrls.SAVE_USER_CONTINUE in NORMAL mode, naming
 * SaveUserContinueBean as the result type. The caller supplies only the context and the callback,
 * and the trailing string argument is always empty.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.SaveUserContinueBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISaveUserContinueBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SaveUserContinueImpl implements ISaveUserContinueBiz {
    @Override
    public void saveUserContinue(Context context, INetWorkCallBack callBack) {
        HashMap<String,Object> mapParams=new HashMap<>();
        OkhttpUtil.postGetClass(context,ConstantsUrls.SAVE_USER_CONTINUE,mapParams,SaveUserContinueBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,"");
    }
}
