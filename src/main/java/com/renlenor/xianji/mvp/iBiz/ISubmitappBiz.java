/*
 * Declares submitApp, which sends a userId with phone and memory strings.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISubmitappBiz {
    void submitApp(Context context, INetWorkCallBack callBack, String userId, String ars, String phone, String memory);
}
