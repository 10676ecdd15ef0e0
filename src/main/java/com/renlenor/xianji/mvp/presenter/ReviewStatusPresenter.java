/*
 * Asks for the review status for a given version name and passes the returned AudiStatBean to
 * IReviewStatusView. Every reply first hides loading; an error shows its code and message.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.AudiStatBean;
import com.renlenor.xianji.mvp.Impl.AuditstatImpl;
import com.renlenor.xianji.mvp.iBiz.IAuditstatBiz;
import com.renlenor.xianji.mvp.view.IReviewStatusView;

import utils.INetWorkCallBack;

public class ReviewStatusPresenter extends INetWorkCallBack{
    Context context;
    IAuditstatBiz iAuditstatBiz;
    IReviewStatusView iReviewStatusView;

    public ReviewStatusPresenter(Context context, IReviewStatusView iReviewStatusView){
        this.context = context;
        iAuditstatBiz = new AuditstatImpl();
        this.iReviewStatusView = iReviewStatusView;
    }
    public void getAudiState(String versionName){
        iAuditstatBiz.auditstat(context,this,versionName);
    }

    @Override
    public <T> void onSuccess(T bean,Class clazz){
        iReviewStatusView.hideLoading();
        // There is no check on clazz here: the status lookup is the only request this presenter
        // makes, so every success bean is treated as AudiStatBean.
        AudiStatBean audiStatBean = (AudiStatBean) bean;
        iReviewStatusView.getStatusBean(audiStatBean);
    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iReviewStatusView.hideLoading();
        iReviewStatusView.showError(code,msg);
    }

    @Override
    public void noNetWork(){

    }
}
