/*
 * Declares one call sending a cardNo, with a tag for routing the reply.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IBindCardBiz {
    void toBindCard(Context context, INetWorkCallBack callBack, String cardNo, String tag);
}
