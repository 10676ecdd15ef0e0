/*
 * Sends a small report with attached files as one JSON payload. The text fields and the files are
 * packed into a ReputationSmallVo, serialized with Gson, and posted under the single key data to
 * ConstantsUrls.PostImglsLittlePreportUrl, with StatusBean as the result type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import bean.StatusBean;

import com.google.gson.Gson;
import com.renlenor.xianji.bean.Base64File;
import com.renlenor.xianji.bean.ReputationSmallVo;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.ISmallBiz;

import java.util.HashMap;
import java.util.List;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SmallImpl implements ISmallBiz {
    @Override
    public void postLittleReport(Context context, INetWorkCallBack callBack, String smContent, String smCreateId, String smTile, String smTroubleType, List<Base64File> files, String ars) {
        // The list is copied into an array of the same length because setFiles takes an array, and
        // the order is kept: with two files, f has length 2 and f[0] is the first file. A null
        // list throws at files.size().
        Base64File[] f=new Base64File[files.size()];
        for (int i=0;i<files.size();i++){
            f[i]=files.get(i);
        }
        ReputationSmallVo reputationSmallVo=new ReputationSmallVo();
        reputationSmallVo.setSmContent(smContent);
        reputationSmallVo.setSmCreateId(smCreateId);
        reputationSmallVo.setSmTitle(smTile);
        reputationSmallVo.setSmTroubleType(smTroubleType);
        reputationSmallVo.setFiles(f);
        String json=new Gson().toJson(reputationSmallVo);
        HashMap<String,Object> mapParams=new HashMap<>();
        mapParams.put("data",json);
        OkhttpUtil.postGetClass(context,ConstantsUrls.PostImglsLittlePreportUrl,mapParams,StatusBean.class, OkhttpUtil.GetUrlMode.NORMAL,callBack,ars);
    }
}
