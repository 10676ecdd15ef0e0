/*
 * Requests invitation data for one user by posting userId to ConstantsUrls.GetShareUrl in NORMAL
 * mode, with InvitationsBean.class as the result type and the caller's tag passed through
 * unchanged.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.InvitationsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IInvitationsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class InvitationsImpl implements IInvitationsBiz {
    @Override
    public void getInvitations(Context context, INetWorkCallBack netWork, String userId, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkhttpUtil.postGetClass(context, ConstantsUrls.GetShareUrl, map, InvitationsBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }
}
