/*
 * Requests the start-up page data and hands the StartUpPagerBean to ISplashView, which decides
 * what to show. On failure, the server message is shown as a toast; noNetWork is left empty.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.StartUpPagerBean;
import com.renlenor.xianji.mvp.Impl.StartUpPageImpl;
import com.renlenor.xianji.mvp.iBiz.IStartupPageBiz;
import com.renlenor.xianji.mvp.view.ISplashView;

import utils.INetWorkCallBack;

public class SplashPresenter  extends INetWorkCallBack{

    Context context;
    IStartupPageBiz iStartupPageBiz;//启动页Biz
    ISplashView iSplashView;

    public SplashPresenter(Context context, ISplashView iSplashView){
        this.context = context;
        iStartupPageBiz = new StartUpPageImpl();
        this.iSplashView = iSplashView;
    }
    public void startUpPage(){
        iStartupPageBiz.startupPage(context,this);
    }
    @Override
    public <T>  void onSuccess(T bean,Class clazz){
        iSplashView.hideLoading();
        // Every success is cast to StartUpPagerBean, since startupPage is the only request made
        // here.
        StartUpPagerBean startUpPagerBean = (StartUpPagerBean) bean;
        iSplashView.startPage(startUpPagerBean);
    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iSplashView.hideLoading();
        iSplashView.showToast(msg);
    }
    @Override
    public void noNetWork(){

    }
}
