/*
 * Fetches pages of news messages of the NORMAL type and passes each NewMsgBean to IGetNewsMsgView.
 * A first load and a pull-down refresh both go to getDatas and replace the shown list, while a
 * pull-up goes to addDatas and appends the next page; every callback first hides loading.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.mvp.Impl.ShowNewMsgImpl;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;
import com.renlenor.xianji.mvp.view.IGetNewsMsgView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SmallSecreataryPresenter extends INetWorkCallBack {
    Context context;
    IShowNewMsgBiz iShowNewMsgBiz;//显示新闻消息Biz
    IGetNewsMsgView iGetNewsMsgView;

    public SmallSecreataryPresenter(Context context, IGetNewsMsgView iGetNewsMsgView){
        this.context = context;
        iShowNewMsgBiz = new ShowNewMsgImpl();
        this.iGetNewsMsgView = iGetNewsMsgView;
    }
    public void getSmallMsg(String pageNum,String pageSize,OkhttpUtil.GetUrlMode getUrlMode){
        // Unlike the invitation list, no tag is given with this request.
        iShowNewMsgBiz.getNewMsg(context,this, IShowNewMsgBiz.ENewMsgType.NORMAL,getUrlMode,pageNum,pageSize);
    }
    @Override
    public <T> void onSuccess(T bean,Class clazz){
        iGetNewsMsgView.hideLoading();
        NewMsgBean newMsgBean = (NewMsgBean) bean;
        iGetNewsMsgView.getDatas(newMsgBean);
    }



    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        // Errors only end the loading state; nothing is shown and the current list stays.
        iGetNewsMsgView.hideLoading();
    }
    @Override
     public <T>  void onPullUpSuccess(T bean,Class clazz){
        // Calls the base class before appending.
        super.onPullUpSuccess(bean,clazz);
        iGetNewsMsgView.hideLoading();
        NewMsgBean newMsgBean = (NewMsgBean) bean;
        iGetNewsMsgView.addDatas(newMsgBean);

    }
    @Override
   public <T>  void onPullDownSuccess(T bean,Class clazz){
        super.onPullDownSuccess(bean,clazz);
        iGetNewsMsgView.hideLoading();
        NewMsgBean newMsgBean = (NewMsgBean) bean;
        iGetNewsMsgView.getDatas(newMsgBean);
    }

    @Override
    public void noNetWork(){

    }
}
