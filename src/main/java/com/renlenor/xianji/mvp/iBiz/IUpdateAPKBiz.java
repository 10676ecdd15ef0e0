/*
 * Declares getVisionCode, which needs only the context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IUpdateAPKBiz {
    void getVisionCode(Context context, INetWorkCallBack iNetWorkCallBack);
}
