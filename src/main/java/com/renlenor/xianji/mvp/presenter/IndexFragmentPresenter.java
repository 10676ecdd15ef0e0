/*
 * Requests the index page data through the start-up business object, with itself as the callback.
 * It routes the typed result, errors and network loss to the view. Besides the body, onHeaders
 * reads one response header holding URL-encoded JSON, decodes it as UTF-8 and parses it with Gson
 * into an IndexHeadBean for the view.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.google.gson.Gson;
import com.renlenor.xianji.bean.IndexDatasBeans;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.mvp.Impl.StartUpImpl;
import com.renlenor.xianji.mvp.iBiz.IStartUpBiz;
import com.renlenor.xianji.mvp.view.IIndexFragmentView;

import java.net.URLDecoder;

import okhttp3.Headers;

import utils.INetWorkCallBack;

/**
 * Loads the phone models of the index page; an Activity-Data response header (URL-encoded JSON)
 * is handed to the view as the page's activity notice.
 */
public class IndexFragmentPresenter extends INetWorkCallBack {
    Context context;
    IIndexFragmentView iView;
    IStartUpBiz iStartUpBiz;

    public IndexFragmentPresenter(Context context, IIndexFragmentView iView) {
        this.context = context;
        this.iView = iView;
        iStartUpBiz = new StartUpImpl();
    }

    public void getIndexDatas() {
        iStartUpBiz.getIndexDatas(context, this);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // The class check keeps any other reply type from reaching getIndexDatas; such a reply
        // only hides the loading.
        if (clazz == IndexDatasBeans.class) {
            iView.getIndexDatas((IndexDatasBeans) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        iView.showError(code, msg);
    }

    @Override
    public <T> boolean onHeaders(Headers headers, String url) {
        try {
            String header = headers.get("Activity-Data");
            // A missing or empty header returns false without touching the view.
            if (header == null || header.isEmpty()) return false;
            // A decode or Gson failure throws into the catch below and gives false, so a malformed
            // header never reaches the view.
            iView.getHeadStr(new Gson().fromJson(URLDecoder.decode(header, "UTF-8"), IndexHeadBean.class));
            // True is returned only after the view has received the parsed bean.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void noNetWork() {
        iView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
