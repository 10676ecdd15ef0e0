/*
 * Declares one post sending reContent, reCreateId, rePage, reTitle and reTroubleType, plus ars and
 * isLeave strings.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IReputations {
    void postProblom(Context context, INetWorkCallBack callBack, String reContent, String reCreateId, String rePage, String reTitle, String reTroubleType, String ars, String isLeave);
}
