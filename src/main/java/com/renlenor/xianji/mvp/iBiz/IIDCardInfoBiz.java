/*
 * Declares one post carrying every ID card field, both front and back, a sessionId and the userId,
 * with no tag.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface IIDCardInfoBiz {
    void postIDInfo(Context context, INetWorkCallBack netWork, String back, String cardAddr, String cardAuth, String cardPeriod, String front, String sessionId, String userBirth, String userCard, String userId, String userName, String userSex, String userNation);
}
