/*
 * Posts a password change for one user: the new password, old password and user ID go under
 * newPwd, oldPwd and userId to ConstantsUrls.ResetPasswordUrl in NORMAL mode, with StatusBean as
 * the result type and arg forwarded last.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IResetPwdBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ResetPwdImpl implements IResetPwdBiz {
    @Override
    public void resetPwd(Context context, INetWorkCallBack callBack, String newPwd, String oldPwd, String userId, String arg) {
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("newPwd",newPwd);
        mapParams.put("oldPwd", oldPwd);
        mapParams.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.ResetPasswordUrl,mapParams,StatusBean.class,OkhttpUtil.GetUrlMode.NORMAL,callBack,arg);
    }
}
