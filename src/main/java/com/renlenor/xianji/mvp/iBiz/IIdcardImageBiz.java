/*
 * Declares a per-user image request taking an accessToken, a direct value and a tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IIdcardImageBiz {
    void getIDCardImage(Context context, INetWorkCallBack netWork, String accessToken, String direct, String userId, String tag);
}
