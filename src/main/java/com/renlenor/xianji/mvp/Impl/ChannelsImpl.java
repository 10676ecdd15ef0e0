/*
 * Requests one page of channels: page and size go as strings, and unlike the other calls here the
 * URL mode is chosen by the caller.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.ChannelsBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IChannelsBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ChannelsImpl implements IChannelsBiz {
    @Override
    public void getChannels(Context context, INetWorkCallBack callBack, String page, String size, OkhttpUtil.GetUrlMode mode, String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        // mode is passed straight on; this class sets no default for it.
        OkhttpUtil.postGetClass(context, ConstantsUrls.Channels, map, ChannelsBean.class, mode, callBack, tag);
    }
}
