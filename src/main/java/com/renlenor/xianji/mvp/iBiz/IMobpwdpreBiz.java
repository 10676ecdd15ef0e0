/*
 * Declares one call sending userMob with a verCode, and no tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IMobpwdpreBiz {
    void modpwdpre(Context context, INetWorkCallBack back, String userMob, String verCode);
}
