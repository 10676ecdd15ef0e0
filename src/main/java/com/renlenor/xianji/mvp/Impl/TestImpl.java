/*
 * Calls OkhttpUtil with a URL given by the caller and an ICallBack rather than an
 * INetWorkCallBack: one method goes through getArrayClass with TestBean, the other through
 * getClass with TestB2.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.TestB2;
import com.renlenor.xianji.bean.TestBean;
import com.renlenor.xianji.mvp.iBiz.ITest;

import utils.ICallBack;
import utils.OkhttpUtil;

public class TestImpl implements ITest {
    @Override
    public void getTest(Context context, String url, ICallBack callBack, OkhttpUtil.GetUrlMode mode) {
        // getArrayClass receives TestBean, the flag true and the caller's mode, while getTest2
        // fixes the mode at NORMAL.
        OkhttpUtil.getArrayClass(context,url,"",TestBean.class,true,"",mode,callBack,"");
    }

    @Override
    public void getTest2(Context context, String url, ICallBack callBack) {
        OkhttpUtil.getClass(context,url,TestB2.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,"");
    }
}
