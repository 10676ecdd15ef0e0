/*
 * Declares reading one message by msgId, typed with IShowNewMsgBiz.ENewMsgType.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IReadNewsMsgBiz {
    void readMsg(Context context, INetWorkCallBack netWork, String msgId, IShowNewMsgBiz.ENewMsgType type);
}
