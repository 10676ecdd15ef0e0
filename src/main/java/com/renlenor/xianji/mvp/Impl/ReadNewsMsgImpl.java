/*
 * Marks one message as read. readMsg turns the enum type into a type string, then posts msgId and
 * that string to READ_NEWS_MSG in NORMAL mode. It passes StatusBean.class as the result type and
 * an empty tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IReadNewsMsgBiz;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ReadNewsMsgImpl implements IReadNewsMsgBiz {
    @Override
    public void readMsg(Context context, INetWorkCallBack netWork, String msgId, IShowNewMsgBiz.ENewMsgType type) {
        String typeStr = "";
        // A null type makes this switch throw NullPointerException, and any constant without a
        // case leaves typeStr empty. For example, NORMAL sends "normal" and ATC sends "act".
        switch (type) {
            case NORMAL:
                typeStr = "normal";
                break;
            case NOTICE:
                typeStr = "notice";
                break;
            case ATC:
                typeStr = "act";
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("type", typeStr);
        OkhttpUtil.postGetClass(context, ConstantsUrls.READ_NEWS_MSG, map, StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL, netWork, "");
    }
}
