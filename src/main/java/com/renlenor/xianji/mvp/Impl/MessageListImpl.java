/*
 * Fetches one page of a user's messages. The page number, page size and userId are posted to
 * MessageListsUrl in the caller's mode, with MessageListBean.class as the result type and an empty
 * tag.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.MessageListBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IMessageBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class MessageListImpl implements IMessageBiz {
    @Override
    public void getMessageLists(Context context, INetWorkCallBack netWork, String page, String size, String userId, OkhttpUtil.GetUrlMode mode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);//页数
        map.put("size", size);//条数
        map.put("userId", userId);
        // page and size travel as strings, so nothing here checks that they are numeric.
        OkhttpUtil.postGetClass(context, ConstantsUrls.MessageListsUrl, map, MessageListBean.class, mode, netWork, "");
    }
}
