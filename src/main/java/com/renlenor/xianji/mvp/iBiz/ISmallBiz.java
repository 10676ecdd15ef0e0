/*
 * Declares one post of smContent, smCreateId, smTile and smTroubleType strings, with a list of
 * Base64File items and an ars string.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import com.renlenor.xianji.bean.Base64File;
import java.util.List;
import utils.INetWorkCallBack;

public interface ISmallBiz {
    void postLittleReport(Context context, INetWorkCallBack callBack, String smContent, String smCreateId, String smTile, String smTroubleType, List<Base64File> files, String ars);
}
