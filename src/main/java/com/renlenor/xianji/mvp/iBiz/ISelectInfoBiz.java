/*
 * Declares setInfo, taking a type and a trailing arg string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISelectInfoBiz {
    void setInfo(Context context, INetWorkCallBack callBack, String type, String arg);
}
