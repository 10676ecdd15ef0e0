/*
 * Declares one post of two contacts, each as mobile, name and relationship suffixed 1 or 2, with
 * userId and tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IInsertContactUserBiz {
    void insertContactUser(Context context, INetWorkCallBack netWork, String relationMob1, String relationMob2, String relationName1, String relationName2, String relationShip1, String relationShip2, String userId, String tag);
}
