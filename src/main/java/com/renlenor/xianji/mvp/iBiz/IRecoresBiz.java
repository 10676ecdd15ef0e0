/*
 * Declares one post keyed by a channelId, with no tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IRecoresBiz {
    void postRecores(Context context, INetWorkCallBack netWork, String channelId);
}
