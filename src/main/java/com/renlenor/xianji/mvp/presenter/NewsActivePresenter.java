/*
 * Requests pages of messages of one fixed type, with itself as the callback. It hands full loads
 * to getDatas and pull-up pages to addDatas. Page and size are passed through as strings
 * unchanged. Errors and network loss only clear the loading, and the view is shown no message.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.mvp.Impl.ShowNewMsgImpl;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;
import com.renlenor.xianji.mvp.view.IGetNewsMsgView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Pages through ATC-type (activity) messages, like its notice and secretary siblings: a pull-up
 * page is appended, a plain load replaces the list.
 */
public class NewsActivePresenter extends INetWorkCallBack {
    Context context;
    IShowNewMsgBiz iShowNewMsgBiz;
    IGetNewsMsgView iGetNewsMsgView;

    public NewsActivePresenter(Context context, IGetNewsMsgView iGetNewsMsgView) {
        this.context = context;
        iShowNewMsgBiz = new ShowNewMsgImpl();
        this.iGetNewsMsgView = iGetNewsMsgView;
    }

    public void getSmallMsg(String page, String size, OkhttpUtil.GetUrlMode mode) {
        iShowNewMsgBiz.getNewMsg(context, this, IShowNewMsgBiz.ENewMsgType.ATC, mode, page, size);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iGetNewsMsgView.hideLoading();
        // The cast assumes every reply to this presenter is a NewMsgBean; clazz is not checked,
        // here or in onPullUpSuccess.
        iGetNewsMsgView.getDatas((NewMsgBean) data);
    }

    @Override
    public <T> void onPullUpSuccess(T data, Class clazz) {
        iGetNewsMsgView.hideLoading();
        iGetNewsMsgView.addDatas((NewMsgBean) data);
    }

    @Override
    public void onError(int status, String msg, Class clazz, String tag) {
        // Status and message are dropped, so a failed page leaves the current list as it is.
        iGetNewsMsgView.hideLoading();
    }

    @Override
    public void noNetWork() {
        // Network loss is not forwarded to the view's noNetWork here; the loading is only hidden.
        iGetNewsMsgView.hideLoading();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iGetNewsMsgView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
