/*
 * Declares a tagged fetch of new messages and an untagged readMsgs call, neither naming a user.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface INewMsgsBiz {
    void getNewMsgs(Context context, INetWorkCallBack netWork, String tag);
    void readMsgs(Context context, INetWorkCallBack netWork);
}
