package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public interface IShowNewMsgBiz {
    void getNewMsg(Context context, INetWorkCallBack callBack, ENewMsgType type, OkhttpUtil.GetUrlMode mode, String page, String pageSize);

    /** Message kinds; sent as "normal", "notice" and "act". */
    enum ENewMsgType {NORMAL, NOTICE, ATC}
}
