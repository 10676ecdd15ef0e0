/*
 * Declares ifCanBindCard, which takes only a tag beyond context and callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IaddbankcardBiz {
    void ifCanBindCard(Context context, INetWorkCallBack callBack, String tag);
}
