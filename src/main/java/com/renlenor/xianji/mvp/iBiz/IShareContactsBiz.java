/*
 * Declares one post of phoneNos, as a single string, under a shareId.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IShareContactsBiz {
    void postShareContacts(Context context, INetWorkCallBack callBack, String phoneNos, String shareId);
}
