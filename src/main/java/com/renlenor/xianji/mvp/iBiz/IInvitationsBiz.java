/*
 * Declares a per-user request with a tag, its reply going to the callback.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IInvitationsBiz {
    void getInvitations(Context context, INetWorkCallBack netWork, String userId, String tag);
}
