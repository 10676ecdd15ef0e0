/*
 * Fetches one page of recommendations with itself as the callback and hands results, errors and
 * network loss to the view. The response headers are also inspected: an Activity-Data header is
 * URL-decoded as UTF-8, parsed by Gson into an IndexHeadBean and given to the view. This is the
 * same handling as in IndexFragmentPresenter.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.google.gson.Gson;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.RecommendBean;
import com.renlenor.xianji.mvp.Impl.RecommendImpl;
import com.renlenor.xianji.mvp.iBiz.IRecommendBiz;
import com.renlenor.xianji.mvp.view.IRecommendView;

import java.net.URLDecoder;

import okhttp3.Headers;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Pages through the recommendations: a pull-up page is appended, any other load replaces the list.
 */
public class RecommendPresenter extends INetWorkCallBack {
    Context context;
    IRecommendView iView;
    IRecommendBiz iRecommendBiz;

    public RecommendPresenter(Context context, IRecommendView iView) {
        this.context = context;
        this.iView = iView;
        iRecommendBiz = new RecommendImpl();
    }

    public void getDatas(OkhttpUtil.GetUrlMode mode, int page, int size) {
        // Page and size are sent as decimal strings, e.g. page 2 and size 10 become "2" and "10".
        iRecommendBiz.getRecommend(context, this, mode, "" + page, "" + size);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // Neither success path checks clazz; both cast straight to RecommendBean.
        iView.getDatas((RecommendBean) data);
    }

    @Override
    public <T> void onPullUpSuccess(T data, Class clazz) {
        iView.hideLoading();
        iView.addDatas((RecommendBean) data);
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
            // Without the header, false is returned and the view gets nothing.
            if (header == null || header.isEmpty()) return false;
            iView.getHeaders(new Gson().fromJson(URLDecoder.decode(header, "UTF-8"), IndexHeadBean.class));
            // A decode or parse exception skips this line, prints its trace and gives false
            // instead.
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
