/*
 * Declares the card list request; both presenters here pass "2.0" as jhVer and tag "59".
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IBankCardInfoBiz {
    void getBinkInfo(Context context, INetWorkCallBack callBack, String jhVer, String userId, String tag);
}
