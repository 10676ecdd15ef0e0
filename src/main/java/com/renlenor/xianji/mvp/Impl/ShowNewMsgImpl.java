/*
 * Posts a paged message request to ConstantsUrls.SHOW_NEW_MSGURL. The ENewMsgType constant becomes
 * a lower-case string and is sent with page and size, with NewMsgBean as the result type and the
 * caller's GetUrlMode.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ShowNewMsgImpl implements IShowNewMsgBiz {
    @Override
    public void getNewMsg(Context context, INetWorkCallBack callBack, ENewMsgType type, OkhttpUtil.GetUrlMode mode, String page, String pageSize) {
        Map<String,Object> mapParams=new HashMap<>();
        String strType= "";
        // A null type throws NullPointerException at this switch. Any constant not listed below
        // leaves strType as the empty string, and ATC is sent as "act".
        switch (type) {
            case NORMAL:
                strType="normal";
                break;
            case NOTICE:
                strType="notice";
                break;
            case ATC:
                strType="act";
                break;
        }
        mapParams.put("type", strType);
        mapParams.put("page", page);
        // The caller's pageSize is sent under the key size, not pageSize.
        mapParams.put("size", pageSize);

        OkhttpUtil.postGetClass(context,ConstantsUrls.SHOW_NEW_MSGURL,mapParams,NewMsgBean.class, mode,callBack,"");
    }
}
