/*
 * Declares two calls to a caller-given url that answer an ICallBack rather than an
 * INetWorkCallBack; only getTest takes a mode.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.ICallBack;
import utils.OkhttpUtil;

public interface ITest {
    void getTest(Context context, String url, ICallBack callBack, OkhttpUtil.GetUrlMode mode);
    void getTest2(Context context, String url, ICallBack callBack);
}
