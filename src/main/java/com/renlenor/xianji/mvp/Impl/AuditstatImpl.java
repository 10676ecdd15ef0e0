/*
 * Asks for the audit state of one user by posting userId to Auditstat and reading the reply as
 * AudiStatBean.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.AudiStatBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IAuditstatBiz;

import java.util.HashMap;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class AuditstatImpl implements IAuditstatBiz {
    @Override
    public void auditstat(Context context, INetWorkCallBack callBack, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The tag is always empty, so a callback cannot tell this reply apart by its tag.
        OkhttpUtil.postGetClass(context, ConstantsUrls.Auditstat, map, AudiStatBean.class, OkhttpUtil.GetUrlMode.NORMAL, callBack, "");
    }
}
