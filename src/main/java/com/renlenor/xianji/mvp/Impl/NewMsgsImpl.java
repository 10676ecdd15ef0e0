/*
 * Two parameterless message calls, both in NORMAL mode with StatusBean.class as the result type.
 * getNewMsgs queries NewMsgsUrl with the caller's tag, while readMsgs posts to ReadMsgsUrl with an
 * empty tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.INewMsgsBiz;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class NewMsgsImpl implements INewMsgsBiz {
    @Override
    public void getNewMsgs(Context context, INetWorkCallBack netWork, String tag) {
        // null is passed as the parameter map here and in readMsgs, unlike the empty maps used by
        // NewsCountImpl and LotteryCountImpl.
        OkhttpUtil.postGetClass(context, ConstantsUrls.NewMsgsUrl, null, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, tag);
    }

    @Override
    public void readMsgs(Context context, INetWorkCallBack netWork) {
        OkhttpUtil.postGetClass(context, ConstantsUrls.ReadMsgsUrl, null, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, "");
    }
}
