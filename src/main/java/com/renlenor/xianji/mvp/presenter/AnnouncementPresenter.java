/*
 * Loads notice messages page by page for IGetNewsMsgView, acting as its own network callback.
 * Initial loads and pull-down refreshes replace the shown list through getDatas, while pull-up
 * results are appended through addDatas. Errors only hide the loading indicator, and update info
 * is passed to the view before the base class handles it.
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

public class AnnouncementPresenter  extends INetWorkCallBack{
    Context context;
    IShowNewMsgBiz iShowNewMsgBiz;
    IGetNewsMsgView iGetNewsMsgView;

    public AnnouncementPresenter(Context context, IGetNewsMsgView iGetNewsMsgView) {
        this.context = context;
        iShowNewMsgBiz = new ShowNewMsgImpl();
        this.iGetNewsMsgView = iGetNewsMsgView;

    }
    /**
     * 获取公告消息的接口调用
     */
    public void getSmallMsg( String page, String size,OkhttpUtil.GetUrlMode mode) {
        // The message type is fixed to NOTICE; page and size pass through unchanged as strings.
        iShowNewMsgBiz.getNewMsg(context, this,   IShowNewMsgBiz.ENewMsgType.NOTICE,  mode, page, size);
    }


    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iGetNewsMsgView.hideLoading();
        // The cast assumes every success here is a NewMsgBean, since this presenter issues only
        // the notice request.
        NewMsgBean newMsgBean = (NewMsgBean) data;
        iGetNewsMsgView.getDatas(newMsgBean);
    }


    @Override
    public void noNetWork() {

    }

    @Override
    public void onError(int status, String msg, Class clazz, String tag) {
        iGetNewsMsgView.hideLoading();
    }
    @Override
    public <T> void onPullUpSuccess(T data, Class clazz) {
        super.onPullUpSuccess(data, clazz);
        //获取数据
        iGetNewsMsgView.hideLoading();
        NewMsgBean newMsgBean = (NewMsgBean) data;
        iGetNewsMsgView.addDatas(newMsgBean);
    }

    @Override
    public <T> void onPullDownSuccess(T data, Class clazz) {
        super.onPullDownSuccess(data, clazz);
        iGetNewsMsgView.hideLoading();
        NewMsgBean newMsgBean = (NewMsgBean) data;
        iGetNewsMsgView.getDatas(newMsgBean);
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iGetNewsMsgView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }


}
